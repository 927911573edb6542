/*
 * Contract for masking row values by column definitions and a user level.
 */
package com.privevel.common.db.common;

import java.util.List;

/** 脱敏接口 */
public interface IDesensitize {
	public void desensitizebymap(String level, List columns, List rows);
}
