/*
 * Plays a notice sound (a wav file such as "sounds/defsound.wav"): run starts playing and returns
 * at once; the clip is released when it ends. The path is a file path (relative to the working
 * folder) or, when there is no such file, a class-path resource. A sound that cannot be found or
 * played (no audio device) is skipped with a log entry.
 */
package com.meldavan.platform.gui.baseui;

import java.io.File;
import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOTPlaySoundUtil implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(EOTPlaySoundUtil.class);

	private String soundFilePath;

	public EOTPlaySoundUtil(String soundFilePath) {
		this.soundFilePath = soundFilePath;
	}

	public void run() {
		URL url = findSound();
		if (url == null) {
			log.warn("找不到声音文件:{}", soundFilePath);
			return;
		}
		AudioInputStream in = null;
		try {
			in = AudioSystem.getAudioInputStream(url);
			final Clip clip = AudioSystem.getClip();
			clip.addLineListener(new LineListener() {
				public void update(LineEvent event) {
					if (event.getType() == LineEvent.Type.STOP) {
						clip.close();
					}
				}
			});
			clip.open(in);
			in.close();
			clip.start();
		} catch (Exception e) {
			log.warn("播放声音失败:{} {}", soundFilePath, e.toString());
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	private URL findSound() {
		if (soundFilePath == null) {
			return null;
		}
		try {
			File file = new File(soundFilePath);
			if (file.isFile()) {
				return file.toURI().toURL();
			}
		} catch (Exception e) {
			return null;
		}
		String path = soundFilePath.startsWith("/") ? soundFilePath.substring(1) : soundFilePath;
		return EOTPlaySoundUtil.class.getClassLoader().getResource(path);
	}
}
