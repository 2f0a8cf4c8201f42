/*
 * Holds waiting notices in three static, thread-safe queues shared by every instance and polled in
 * priority order: video chat first, then IM, then others. offer and remove accept only video-chat
 * and IM notices; other types return false, and otherQueue is only read here. cancle withdraws a
 * video request by order id, both the notice on screen and any matching notices still waiting.
 */
package com.meldavan.platform.message;

import com.meldavan.platform.cache.EOTCacheOnClient;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EOTNoticeQueue<T> {

	private LinkedList<T> pendingList = new LinkedList<T>();

	private static ConcurrentLinkedQueue<EOTNotice> videoChatQueue = new ConcurrentLinkedQueue<EOTNotice>();
	private static ConcurrentLinkedQueue<EOTNotice> imQueue = new ConcurrentLinkedQueue<EOTNotice>();
	private static ConcurrentLinkedQueue<EOTNotice> otherQueue = new ConcurrentLinkedQueue<EOTNotice>();

	public static boolean remove(EOTNotice eotNotice) {
		if (eotNotice.getType() == EOTMessageType.VIDEOCHAT) {
			return videoChatQueue.remove(eotNotice);
		} else if (eotNotice.getType() == EOTMessageType.IMMESSAGE) {
			return imQueue.remove(eotNotice);
		}
		return false;
	}

	public static boolean offer(EOTNotice eotNotice) {
		if (eotNotice.getType() == EOTMessageType.VIDEOCHAT) {
			return videoChatQueue.add(eotNotice);
		} else if (eotNotice.getType() == EOTMessageType.IMMESSAGE) {
			return imQueue.add(eotNotice);
		}
		return false;
	}

	/**
	 * Returns at once, with null when all three queues are empty.
	 */
	public static EOTNotice poll(int time) throws InterruptedException {
		EOTNotice poll = videoChatQueue.poll();
		if (poll == null) {
			poll = imQueue.poll();
		}
		if (poll == null) {
			poll = otherQueue.poll();
		}

		return poll;
	}

	/**
	 * With field 3 of the cancel message equal to "1001", a notice matches when its text contains
	 * "#1001#". The surrounding '#' keep "1001" from matching "21001". A matching on-screen notice
	 * is cleared, and the next queued notice is shown.
	 */
	public static void cancle(EOTNotice notice) {
		// 这里，将当前正在显示的的窗口关闭，然后显示等待队列中的数据
		EOTNotice curNotice = EOTCacheOnClient.getQueueNoticeUtil().getCurNotice();
		if (curNotice != null) {
			String message = notice.getMessage();
			String[] split = message.split("#");
			String orderid = split[3];

			String rowMessage = curNotice.getMessage();
			if (rowMessage.contains("#" + orderid + "#")) {
				EOTCacheOnClient.getQueueNoticeUtil().setCurNotice(null);
				EOTCacheOnClient.getQueueNoticeUtil().show();
			}

		}

		// 如果是队列中的数据则删处的当前队列中的通知
		Iterator<EOTNotice> iterator = videoChatQueue.iterator();

		// ConcurrentLinkedQueue iterators are weakly consistent, so removing elements during this
		// loop throws no ConcurrentModificationException.
		if (notice.getType() == EOTMessageType.VIDEOCHAT) {
			String message = notice.getMessage();
			String[] split = message.split("#");
			String orderid = split[3];
			while (iterator.hasNext()) {
				EOTNotice next = iterator.next();
				String rowMessage = next.getMessage();
				if (rowMessage.contains("#" + orderid + "#")) {
					videoChatQueue.remove(next);
				}
			}

		}
	}

}
