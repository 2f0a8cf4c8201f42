// Stand-in for the AnyChat SDK core (vendor SDK with JNI natives, not served by Maven Central):
// AnyChatTransDataEvent, the callbacks for transferred files, buffers and SDK filter data.
package com.soltetra.anychat;

public interface AnyChatTransDataEvent {

	void OnAnyChatTransFile(int dwUserid, String FileName, String TempFilePath, int dwFileLength, int wParam,
			int lParam, int dwTaskId);

	void OnAnyChatTransBuffer(int dwUserid, byte[] lpBuf, int dwLen);

	void OnAnyChatTransBufferEx(int dwUserid, byte[] lpBuf, int dwLen, int wparam, int lparam, int taskid);

	void OnAnyChatSDKFilterData(byte[] lpBuf, int dwLen);
}
