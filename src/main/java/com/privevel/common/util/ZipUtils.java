/*
 * Builds zip archives with java.util.zip, streaming each file's bytes into its own entry.
 */
package com.privevel.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** 压缩工具 */
public class ZipUtils {
	/** 把文件逐个压缩为 base + 文件名 的条目 */
	public void zip(String zipName, List files, String base) throws Exception {
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipName))) {
			for (Object f : files) {
				File file = new File(String.valueOf(f));
				// base is prefixed as given, so "out/" and a.xls give the entry out/a.xls; two
				// files with the same name make a duplicate entry, and ZipOutputStream throws.
				out.putNextEntry(new ZipEntry(base + file.getName()));
				Files.copy(file.toPath(), out);
				out.closeEntry();
			}
		}
	}
}
