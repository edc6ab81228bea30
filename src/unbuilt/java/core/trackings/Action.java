/*
 * Holds one action string and converts it to and from JSON text through i_2.
 */
package core.trackings;

import androidx.annotation.Keep;

import com.onesignal.a1_2;

import ya.i_2;

@Keep
public class Action {

	String action;

	public Action(String action) {
		this.action = action;
	}

	/**
	 * Leaves this instance unchanged and returns the parsed result instead.
	 */
	public Action fromJSON(String s) {
		return (Action) new i_2().c(Action.class, s);
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String toJSON() {
		return new i_2().h(this);
	}

	@Override
	public String toString() {
		return a1_2.e(new StringBuilder("Action{action='"), action, "'}");
	}
}
