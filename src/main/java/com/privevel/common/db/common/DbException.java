/*
 * Checked exception with no members, declared by the I_DatabaseQuery methods.
 */
package com.privevel.common.db.common;

public class DbException extends Exception {
}
