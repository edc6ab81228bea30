/*
 * Groups the records sent in one report: user, event, action, usage, data, IP and crash. Only user
 * and ip are set by the constructor, and the rest stay null until their setters run. This is why
 * setCrash must be called before CrashRepoter fills the crash fields through getCrash.
 */
package core.trackings;

import androidx.annotation.Keep;

import ya.i_2;

@Keep
public class Tracking {
	User user;
	Event event;
	Action action;
	Using using;
	Data data;
	IP ip;
	Crash crash;

	public Tracking(User user, IP ip) {
		this.user = user;
		this.ip = ip;
	}

	public Tracking fromJSON(String s) {
		return (Tracking) new i_2().c(Tracking.class, s);
	}

	public Action getAction() {
		return action;
	}

	public Crash getCrash() {
		return crash;
	}

	public Data getData() {
		return data;
	}

	public Event getEvent() {
		return event;
	}

	public IP getIp() {
		return ip;
	}

	public User getUser() {
		return user;
	}

	public Using getUsing() {
		return using;
	}

	public void setAction(Action action) {
		this.action = action;
	}

	public void setCrash(Crash crash) {
		this.crash = crash;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setEvent(Event event) {
		this.event = event;
	}

	public void setIp(IP ip) {
		this.ip = ip;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setUsing(Using using) {
		this.using = using;
	}

	public String toJSON() {
		return new i_2().h(this);
	}

	@Override
	public String toString() {
		// ip does not appear in this text, unlike the other six fields.
		return "Tracking{" +
				"user=" + user +
				", event=" + event +
				", action=" + action +
				", data=" + data +
				", crash=" + crash +
				", using=" + using +
				'}';
	}
}
