package com.meldavan.platform.download.demo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 程序退出时把下载好的更新文件复制到目标位置（运行中的jar不能直接替换）。
 * addCopyfile登记的文件按登记顺序复制，deleteSource为true时复制后删除源文件。
 */
public class ExitcopyfileProc implements SystemexitProcessIF {

	private static Logger logger = LoggerFactory.getLogger(ExitcopyfileProc.class);

	private static Vector<Object[]> copyfiles = new Vector<Object[]>();

	public static void addCopyfile(File source, File target, boolean deleteSource) {
		copyfiles.add(new Object[] { source, target, Boolean.valueOf(deleteSource) });
	}

	@Override
	public void process() {
		while (!copyfiles.isEmpty()) {
			Object[] copyfile = copyfiles.remove(0);
			File source = (File) copyfile[0];
			File target = (File) copyfile[1];
			try {
				if (target.getParentFile() != null) {
					target.getParentFile().mkdirs();
				}
				Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				if (((Boolean) copyfile[2]).booleanValue()) {
					source.delete();
				}
				logger.info("更新文件{}复制到{}", source, target);
			} catch (IOException e) {
				logger.error("更新文件复制失败:" + source + "->" + target, e);
			}
		}
	}
}
