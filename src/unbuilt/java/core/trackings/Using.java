/*
 * Records time spent in a context as a string and a long, with accessors, string conversion in
 * both directions through i_2, and a toString showing both fields.
 */
package core.trackings;

import androidx.annotation.Keep;

import ya.i_2;

@Keep
public class Using {
	String context;
	long time_used;

	public Using(String context, long time_used) {
		this.context = context;
		this.time_used = time_used;
	}

	/**
	 * Parses the string as a Using. This instance is unchanged.
	 */
	public Using fromJSON(String s) {
		return (Using) new i_2().c(Using.class, s);
	}

	public String getContext() {
		return context;
	}

	public long getTime_used() {
		return time_used;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public void setTime_used(long time_used) {
		this.time_used = time_used;
	}

	/**
	 * Unlike fromJSON, this serializes the current instance.
	 */
	public String toJSON() {
		return new i_2().h(this);
	}

	@Override
	public String toString() {
		return "Using{" +
				"context='" + context + '\'' +
				", time_used=" + time_used +
				'}';
	}
}
