/*
 * Serializable base type for data transfer objects, with no fields.
 */
package com.privevel.common.base;

import java.io.Serializable;

public class BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
}
