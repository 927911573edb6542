/*
 * Serializable base for data-access classes, which reach the code-table cache through the
 * protected cm field once setCm has run.
 */
package com.privevel.common.base;

import com.privevel.common.jcs.onlinecache.CatchManager;

import java.io.Serializable;

public class BaseDAO implements Serializable {
	private static final long serialVersionUID = 1L;
	protected CatchManager cm;

	public void setCm(CatchManager cm) {
		this.cm = cm;
	}
}
