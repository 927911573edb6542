/*
 * Reads sysconfig.properties from the class path as UTF-8 on the first lookup and answers later
 * lookups from memory; a missing key returns null.
 */
package com.privevel.common.properties;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/** 系统配置：类路径上的sysconfig.properties，只加载一次 */
public class SysConfig {
	private static Properties props = null;

	public static synchronized String getProperty(String key) {
		if (props == null) {
			Properties p = new Properties();
			try (InputStream in = SysConfig.class.getClassLoader().getResourceAsStream("sysconfig.properties")) {
				p.load(new InputStreamReader(in, "UTF-8"));
			} catch (Exception e) {
				throw new IllegalStateException("无法加载sysconfig.properties", e);
			}
			props = p;
		}
		return props.getProperty(key);
	}
}
