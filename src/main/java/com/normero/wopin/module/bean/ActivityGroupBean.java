/*
 * Holds a group activity entry: id, promotion type, title, start and end times, and an is_check
 * flag.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;

public class ActivityGroupBean implements Serializable {
	public int activity_id;
	public String promotion_type;
	/**
	 * Primitive longs, so a missing time reads as 0 rather than null.
	 */
	public long start_time;
	public long end_time;
	public String title;
	public int is_check;

}
