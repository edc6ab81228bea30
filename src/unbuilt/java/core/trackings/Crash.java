/*
 * Holds a crash's name and detail text, with getters and setters for both, string conversion in
 * both directions through i_2, and a readable toString.
 */
package core.trackings;

import androidx.annotation.Keep;

import com.onesignal.a1_2;

import ya.i_2;

@Keep
public class Crash {
	String crash_name;
	String crash_detail;

	public Crash(String crash_name, String crash_detail) {
		this.crash_name = crash_name;
		this.crash_detail = crash_detail;
	}


	/**
	 * Returns a new Crash built by i_2.c from the string; this instance is not changed.
	 */
	public Crash fromJSON(String s) {
		return (Crash) new i_2().c(Crash.class, s);
	}

	public String getCrash_detail() {
		return crash_detail;
	}

	public String getCrash_name() {
		return crash_name;
	}

	public void setCrash_detail(String crash_detail) {
		this.crash_detail = crash_detail;
	}

	public void setCrash_name(String crash_name) {
		this.crash_name = crash_name;
	}

	public String toJSON() {
		return new i_2().h(this);
	}

	@Override
	public String toString() {
		return a1_2.e(new StringBuilder("Crash{crash_name='").append(crash_name).append("', crash_detail='"),
				crash_detail, "'}");
	}
}
