/*
 * Replaces an exported file with an encrypted copy and returns the new path. The key is derived
 * again from the configuration on each call, and the user and report key are used only in the log
 * line.
 */
package com.privevel.common.encrypt;

import com.privevel.common.LogUtils;
import com.privevel.common.properties.SysConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;

/**
 * 导出文件加密：AES/CBC/PKCS5Padding，密钥为encrypt.key的SHA-256，
 * 写入 原文件名.enc（前16字节为IV），删除明文文件
 */
public class EncryptFileImpl implements I_EncryptFile {
	private static Logger logger = LogUtils.getLogger(EncryptFileImpl.class.getName());

	public String getEncryptFile(String username, String tplakey, String path) throws Exception {
		// SHA-256 yields 32 bytes, so the cipher runs as AES-256.
		byte[] key = MessageDigest.getInstance("SHA-256").digest(SysConfig.getProperty("encrypt.key").getBytes(StandardCharsets.UTF_8));
		byte[] iv = new byte[16];
		// Each file gets a new IV; decrypting means reading the first 16 bytes as the IV and the
		// rest as ciphertext, using the same derived key.
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		File plain = new File(path);
		File encrypted = new File(path + ".enc");
		try (FileOutputStream out = new FileOutputStream(encrypted)) {
			out.write(iv);
			// The whole file is read into memory and encrypted in one doFinal call.
			out.write(cipher.doFinal(Files.readAllBytes(plain.toPath())));
		}
		// This runs only after the output has been closed; if reading or encrypting fails, the
		// plain file stays and a partial .enc file may remain.
		Files.delete(plain.toPath());
		logger.info("用户" + username + "导出报表" + tplakey + "，加密文件：" + encrypted.getPath());
		return encrypted.getPath();
	}
}
