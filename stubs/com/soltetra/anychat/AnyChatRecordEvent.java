// Stand-in for the AnyChat SDK core (vendor SDK with JNI natives, not served by Maven Central):
// AnyChatRecordEvent, the callbacks for finished recordings and snapshots.
package com.soltetra.anychat;

public interface AnyChatRecordEvent {

	void OnAnyChatRecordEvent(int dwUserId, int dwErrorCode, String lpFileName, int dwElapse, int dwFlags,
			int dwParam, String lpUserStr);

	void OnAnyChatSnapShotEvent(int dwUserId, int dwErrorCode, String lpFileName, int dwFlags, int dwParam,
			String lpUserStr);
}
