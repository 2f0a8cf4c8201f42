package com.meldavan.platform.download.demo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 程序退出时用原来的命令行重新启动客户端（更新完成后重启）
 */
public class ExitRestartProc implements SystemexitProcessIF {

	private Logger logger = LoggerFactory.getLogger(ExitRestartProc.class);

	@Override
	public void process() {
		ProcessHandle.Info info = ProcessHandle.current().info();
		if (!info.command().isPresent()) {
			logger.error("取不到当前程序的启动命令，不能重新启动");
			return;
		}
		List<String> command = new ArrayList<String>();
		command.add(info.command().get());
		if (info.arguments().isPresent()) {
			command.addAll(Arrays.asList(info.arguments().get()));
		}
		try {
			new ProcessBuilder(command).directory(CurrentdirHelper.getappDir()).inheritIO().start();
		} catch (Exception e) {
			logger.error("重新启动失败", e);
		}
	}
}
