/*
 * Builds the Spring context from applicationContext.xml on the first getBean call and reuses it
 * afterwards; the synchronized method keeps two first calls from building two contexts.
 */
package com.privevel.common.context;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/** Spring上下文：首次使用时加载applicationContext.xml */
public class ContextLoader {
	private static ApplicationContext context = null;

	public static synchronized Object getBean(String name) {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("applicationContext.xml");
		}
		return context.getBean(name);
	}
}
