/*
 * Contract for encrypting an exported file and returning the new path.
 */
package com.privevel.common.encrypt;

/** 导出文件加密接口 */
public interface I_EncryptFile {
	public String getEncryptFile(String username, String tplakey, String path) throws Exception;
}
