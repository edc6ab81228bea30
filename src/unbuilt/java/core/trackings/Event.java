/*
 * Carries one tracked event as three strings (conext, event and value), with accessors, string
 * conversion in both directions through i_2, and a toString that lists all three.
 */
package core.trackings;

import androidx.annotation.Keep;

import com.onesignal.a1_2;

import ya.i_2;

@Keep
public class Event {
	String conext;
	String event;
	String value;

	public Event(String conext, String event, String value) {
		this.conext = conext;
		this.event = event;
		this.value = value;
	}

	/**
	 * Returns a new Event built from the string and leaves this one untouched.
	 */
	public Event fromJSON(String s) {
		return (Event) new i_2().c(Event.class, s);
	}

	public String getConext() {
		return conext;
	}

	public String getEvent() {
		return event;
	}

	public String getValue() {
		return value;
	}

	public void setConext(String conext) {
		this.conext = conext;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String toJSON() {
		return new i_2().h(this);
	}

	@Override
	public String toString() {
		return a1_2.e(new StringBuilder("Event{conext='").append(conext).append("', event='").append(event)
				.append("', value='"), value, "'}");
	}
}
