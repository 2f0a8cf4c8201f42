/*
 * Test job with id test that keeps TransJob's processing. Its main sets repeat 1 and a 10-second
 * interval, starts it, stops it after 10 seconds, waits 10 more and starts it again.
 */
package com.meldavan.platform.job.imp;

public class TestTransJob extends TransJob{

	@Override
	public String getJobId() {
		return "test";
	}
	
	@Override
	public void beginProcessing() {
		super.beginProcessing();
	}
	
	public static void main(String[] args) {
		TestTransJob job = new TestTransJob();
		job.setRepeat(1L);
		job.setIntervalSeconds(10L);
		job.setStart(true);
		job.setStopped(false);
		
		job.start();
		
		try {
			Thread.sleep(10000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		job.stop();
		try {
			Thread.sleep(10000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// The second start finds this instance already registered under id test, so it stops it,
		// waits for finish and launches a new thread.
		job.start();
	}

}
