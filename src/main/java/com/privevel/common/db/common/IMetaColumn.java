/*
 * Accessors a maskable column exposes: code, level, type and flag.
 */
package com.privevel.common.db.common;

/** 可脱敏的列 */
public interface IMetaColumn {
	public String getColumnCode();

	public int getDesensitizeLevel();

	public String getDesensitizeType();

	public boolean isDesensitization();
}
