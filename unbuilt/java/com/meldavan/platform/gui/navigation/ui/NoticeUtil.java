/*
 * Keeps received and sent notices as one Java-serialized file per message, under a per-user folder
 * built from the user home path, the company name and the user name. Received messages live in
 * data, with unread ones in its unread subfolder, and sent ones live in senddata; a separate index
 * file holds the serialized set of known message ids. saveDataToLocal checks a downloaded batch
 * against that index, writes only the new messages and rewrites the index, while deleteMessage and
 * readMeaasge remove or rewrite single files. Static fields hold state shared across calls: the
 * index, an id-to-message cache, the last counted list and a download flag, and only the cache is
 * changed under a lock.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

public class NoticeUtil {
    /**
     * Same table name that appears in the SQL text built by querySendHistory.
     */
    public static final String HISTORYMESSAGETABLE = "message_old_for_receiver";
    public static final int MAX_RECORD_COUNT = 3000;
    /**
     * Re-entry guard for the two download methods: set before their work starts and cleared in
     * their finally blocks.
     */
    private static boolean downloading = false;
    /**
     * In-memory copy of the index file; an empty set counts as not loaded, so loadMessageIndex
     * reads the file again.
     */
    private static Set<Long> messageIndex = null;
    /**
     * Id-to-message map replaced by getMessageFromLocal; saveDataToLocal and deleteMessage update
     * it, under its own monitor, only when it is non-null.
     */
    private static Map<Long, MessageVO> messageCache = null;
    /**
     * List stored by getMessageCount and handed back by getMessages.
     */
    private static Collection<MessageVO> messageList = null;

    public NoticeUtil() {
    }

    /**
     * File.mkdir creates only the last level, so the home and company folders must already exist
     * for the user folder to be created here.
     */
    public static String getPath() {
        String fileDir = ClientConst.getUserHomeDir() + File.separatorChar + ClientContext.getCompany() + File.separatorChar + ClientContext.getUserName();
        File file = new File(fileDir);
        if (!file.exists()) {
            file.mkdir();
        }

        return fileDir;
    }

    /**
     * Holds the serialized Set of message ids written by saveDataToLocal.
     */
    private static String getIndexFileName() {
        return getPath() + File.separatorChar + "index";
    }

    /**
     * getMessageFileName compares against this exact path, ignoring case, to decide whether a
     * message counts as received and may go to the unread subfolder.
     */
    public static String getDataFileName() {
        String fileName = getPath() + File.separatorChar + "data";
        File file = new File(fileName);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdir();
        }

        return fileName;
    }

    public static String getUnReadDataFileName() {
        String dataFile = getDataFileName();
        if (BB2Util.isNotEmptyString(dataFile)) {
            dataFile = dataFile + File.separatorChar + "unread";
            File file = new File(dataFile);
            if (!file.exists() || !file.isDirectory()) {
                file.mkdir();
            }

            return dataFile;
        } else {
            return "";
        }
    }

    /**
     * Returns the cached set when it is non-empty, otherwise deserializes the index file. A
     * missing file quietly yields null, as on first use; other read errors are shown to the user
     * and also yield null, as does content that is not a Set. Callers treat null as no index yet.
     */
    private static Set<Long> loadMessageIndex() {
        if (messageIndex != null && messageIndex.size() > 0) {
            return messageIndex;
        } else {
            ObjectInputStream in = null;

            try {
                in = new ObjectInputStream(new FileInputStream(getIndexFileName()));
                Object obj = in.readObject();
                if (obj instanceof Set) {
                    // Unchecked cast; the elements are the Long ids that saveDataToLocal wrote.
                    messageIndex = (Set)obj;
                    return messageIndex;
                }
            } catch (FileNotFoundException e1) {
                return null;
            } catch (IOException e2) {
                ClientUtil.showException(e2);
                return null;
            } catch (ClassNotFoundException e3) {
                ClientUtil.showException(e3);
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        ClientUtil.showException(e);
                    }
                }

            }

            return null;
        }
    }

    public static long getMaxIndex() {
        return 0L;
    }

    /**
     * The path is the directory plus the message id. A null or zero id is replaced by the send
     * time in milliseconds and written back onto the message, so later calls with the same object
     * resolve to the same file; for example, a send time of 1234 ms gives the file name 1234. An
     * unread message headed for the data directory is routed into its unread subfolder instead.
     */
    public static String getMessageFileName(MessageVO message, String pathName) {
        if (message != null && !BB2Util.isEmptyString(pathName)) {
            Long id = message.getId();
            if (id == null || id.compareTo(Long.valueOf(0L)) == 0) {
                id = message.getSendDate().getTime();
                message.setId(id);
            }

            return pathName.equalsIgnoreCase(getDataFileName()) && !message.isRead("") ? getUnReadDataFileName() + File.separatorChar + id : pathName + File.separatorChar + id;
        } else {
            return null;
        }
    }

    /**
     * Serializes the whole message to the path chosen by getMessageFileName, overwriting any file
     * already there; failures are shown to the user and not rethrown. Because the path depends on
     * read state, saving after that state changes writes to a different file.
     */
    public static void saveMessage(MessageVO message, String pathName) {
        if (message != null) {
            String dataFileName = getMessageFileName(message, pathName);
            if (!BB2Util.isEmptyString(dataFileName)) {
                ObjectOutputStream out = null;

                try {
                    out = new ObjectOutputStream(new FileOutputStream(dataFileName));
                    out.writeObject(message);
                } catch (Exception e) {
                    ClientUtil.showException(e);
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e1) {
                        ClientUtil.showException(e1);
                    }

                }

            }
        }
    }

    /**
     * Returns the ids of every message in the batch, known or new, and null for a null or empty
     * batch. Only ids missing from the index are written to disk and added to the cache. Example:
     * index {5, 3} and batch ids 3 and 7 return {3, 7}, write only message 7 and leave the index
     * as {7, 5, 3}. A fresh index gets the Compara comparator, so ids sort in descending order.
     */
    public static Set<Long> saveDataToLocal(Collection<MessageVO> list) {
        if (list != null && !list.isEmpty()) {
            Set downloadSet = new HashSet();
            Set indexSet = loadMessageIndex();
            if (indexSet == null) {
                indexSet = new TreeSet(new NoticeUtil.Compara());
            }

            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                MessageVO vo = (MessageVO)iterator.next();
                // Each message must already carry an id here; unlike getMessageFileName, this loop
                // does not fall back to the send date.
                long id = vo.getId();
                downloadSet.add(id);
                // The index check keeps a message that is downloaded again from being rewritten
                // over its local copy.
                if (!((Set)indexSet).contains(id)) {
                    ((Set)indexSet).add(id);
                    saveMessage(vo, getDataFileName());
                    if (messageCache != null) {
                        synchronized(messageCache) {
                            messageCache.put(vo.getId(), vo);
                        }
                    }
                }
            }

            ObjectOutputStream setOut = null;

            try {
                if (indexSet != null && ((Set)indexSet).size() > 0) {
                    // The in-memory index is replaced before the file is written, so it reflects
                    // the batch even if the write fails.
                    messageIndex = (Set)indexSet;
                    setOut = new ObjectOutputStream(new FileOutputStream(getIndexFileName()));
                    setOut.writeObject(indexSet);
                }
            } catch (Exception e) {
                ClientUtil.showException(e);
            } finally {
                try {
                    if (setOut != null) {
                        setOut.close();
                    }
                } catch (IOException e1) {
                    ClientUtil.showException(e1);
                }

            }

            return downloadSet;
        } else {
            return null;
        }
    }

    /**
     * Recursively collects the absolute paths of all regular files under the folder, so listing
     * data also picks up the unread subfolder. An empty first argument falls back to the second,
     * which is passed down unchanged at every level. It returns null only for an empty path, and
     * an empty list when the folder does not exist.
     */
    private static List<String> listMessageFiles(String parentFileName, String receiverOrSendPath) {
        String fileName = parentFileName;
        if (BB2Util.isEmptyString(parentFileName)) {
            fileName = receiverOrSendPath;
        }

        if (BB2Util.isEmptyString((String)fileName)) {
            return null;
        } else {
            File file = new File((String)fileName);
            List list = new ArrayList();
            if (file.exists() && file.isDirectory()) {
                File[] dataFiles = file.listFiles();
                if (dataFiles != null && dataFiles.length > 0) {
                    for(int i = 0; i < dataFiles.length; ++i) {
                        File f = dataFiles[i];
                        if (f != null) {
                            if (f.isDirectory()) {
                                String pName = f.getAbsolutePath();
                                if (BB2Util.isNotEmptyString(pName)) {
                                    list.addAll(listMessageFiles(pName, receiverOrSendPath));
                                }
                            } else if (f.isFile()) {
                                list.add(f.getAbsolutePath());
                            }
                        }
                    }
                }
            }

            return list;
        }
    }

    /**
     * Any failure, or content that is not a MessageVO, yields null without telling the user; only
     * an error while closing the stream is shown. A file that is non-empty but cannot be read is
     * left in place.
     */
    private static MessageVO loadMessage(String fileName) {
        if (BB2Util.isEmptyString(fileName)) {
            return null;
        } else {
            ObjectInputStream in = null;

            try {
                in = new ObjectInputStream(new FileInputStream(fileName));
                if (in != null) {
                    Object obj = in.readObject();
                    if (obj != null) {
                        if (obj instanceof MessageVO) {
                            MessageVO vo = (MessageVO)obj;
                            return vo;
                        }

                        return null;
                    }

                    return null;
                }

                return null;
            } catch (FileNotFoundException e) {
                return null;
            } catch (IOException e) {
                // An empty file cannot be deserialized, so drop it
                File file = new File(fileName);
                if (file != null && file.exists() && file.length() == 0L) {
                    file.delete();
                }

                return null;
            } catch (ClassNotFoundException e) {
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e1) {
                        ClientUtil.showException(e1);
                    }
                }

            }
        }
    }

    /**
     * Replaces messageCache with the result, which is null when the data folder holds no files;
     * from then on saveDataToLocal and deleteMessage skip their cache updates.
     */
    public static Map<Long, MessageVO> getMessageFromLocal() {
        messageCache = loadMessageMap(getDataFileName());
        return messageCache;
    }

    /**
     * Null when the folder and its subfolders contain no files at all.
     */
    private static Map<Long, MessageVO> loadMessageMap(String pathName) {
        List dataPaths = listMessageFiles((String)null, pathName);
        if (dataPaths != null && dataPaths.size() >= 1) {
            Object map = new HashMap();
            return (Map)map;
        } else {
            return null;
        }
    }

    /**
     * Returns true when the index is missing or empty, and false when it holds at least one id.
     */
    public static boolean isMessageEmpty() {
        Set set = loadMessageIndex();
        return set == null || set.size() == 0;
    }

    /**
     * With false, the tree pane count is updated on the calling thread. With true, the update is
     * posted to the Swing event thread and all notices are refreshed only if updateUnreadCount
     * reports a change. The count is computed before posting, and the posted task first checks
     * that the main UI still exists.
     */
    private static void updateUnreadNotice(boolean isRefesh) {
        final NoticeCenterUI noticeCenterUI = AbstractMainUI.getInstance().getNoticeCenterUI();
        if (noticeCenterUI == null) {
            return;
        }
        final NoticeTreePane treePane = noticeCenterUI.getTreePane();
        if (treePane == null) {
            return;
        }
        final int newNoticeCount = getUnReadMessageCount();
        if (!isRefesh) {
            treePane.updateUnreadCount(newNoticeCount);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (AbstractMainUI.isInstanced() && AbstractMainUI.getInstance() != null) {
                        boolean updated = treePane.updateUnreadCount(newNoticeCount);
                        if (updated) {
                            AbstractListUI noticeListUI = noticeCenterUI.getNoticeContentPane().getListUI();
                            if (noticeListUI != null) {
                                noticeCenterUI.refreshAllNotices();
                            }
                        }
                    }

                }
            });
        }

    }

    private static void refreshUnreadNotice() {
        updateUnreadNotice(true);
    }

    public static void downloadAllMessage(NoticeTreePane treePane) {
        if (!downloading) {
            downloading = true;

            try {
                long start = System.currentTimeMillis();
            } finally {
                treePane.updateDownloadStatus(true);
                downloading = false;
                refreshUnreadNotice();
            }

        }
    }

    public static void downloadMessage(NoticeTreePane treePane) {
        if (!downloading) {
            downloading = true;

            try {
                treePane.updateDownloadStatus(false);
            } finally {
                refreshUnreadNotice();
                downloading = false;
            }
        }
    }

    public static int getUnReadMessageCount() {
        Map indexMap = loadMessageMap(getUnReadDataFileName());
        if (indexMap != null && indexMap.size() >= 1) {
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Chooses the sent or received store. For received messages, a non-empty local store triggers
     * an immediate unread-count update, while an empty one runs the notice check task's check. The
     * resulting list is stored in messageList for getMessages.
     */
    public static int getMessageCount(boolean isSend, String sendUserName, String sendFrom, String receiver, String subject, String content, String readStatus, Date fromDate, Date toDate) {
        ArrayList allMessageList = new ArrayList();
        Map messageMaps = null;
        if (isSend) {
            messageMaps = getAllSendMessageFromLocal();
        } else {
            messageMaps = getMessageFromLocal();
            if (messageMaps != null && messageMaps.size() >= 1) {
                updateUnreadNotice(false);
            } else {
                MainTaskManager.getInstance().getNoticeCheckTask().check();
            }
        }

        if (messageMaps != null && messageMaps.size() > 0) {
            Collection list = messageMaps.values();
            if (list != null && list.size() > 0) {
            }
        }

        if (allMessageList != null) {
            messageList = allMessageList;
            return allMessageList.size();
        } else {
            return 0;
        }
    }

    public static Collection<MessageVO> getMessages(String sendUserName, String sendFrom, String subject, String content, String readStatus, Date fromDate, Date toDate) {
        if (messageList == null || messageList.size() < 0) {
            Map messageMaps = getMessageFromLocal();
            if (messageMaps != null && messageMaps.size() > 0) {
                messageList = messageMaps.values();
            }
        }

        return messageList;
    }

    /**
     * Order matters: the message is marked read and saved under data first, and its status is set
     * to "0" before deleteMessage. deleteMessage chooses its file, its cache removal and its
     * unread-counter decrement from isRead, so that status decides which copy is removed.
     */
    public static void readMeaasge(MessageVO vo) {
        if (vo != null) {
            vo.read("");
            saveMessage(vo, getDataFileName());
            vo.setStatus("0");
            deleteMessage(vo, true);
            vo.read("");
        }
    }

    public static void deleteReveivedMessage(Set idSet) throws ServerActionException {
    }

    /**
     * Works on data for received messages and senddata for sent ones. A read received message is
     * also dropped from the cache. Deleting the file of an unread received message lowers
     * NoticeCheckTask.NoticeNotePane.lastUnRendCount, never below zero. The elapsed time is
     * printed to standard output.
     */
    public static void deleteMessage(MessageVO vo, boolean isReceiver) {
        String pathName = getDataFileName();
        if (!isReceiver) {
            pathName = getSendDataPath();
        }

        long start = System.currentTimeMillis();
        if (vo == null) {
            return;
        } else {
            if (vo != null) {
                String dataFileName = getMessageFileName(vo, pathName);
                if (BB2Util.isEmptyString(dataFileName)) {
                    return;
                }

                if (isReceiver && vo.isRead("") && messageCache != null) {
                    synchronized(messageCache) {
                        messageCache.remove(vo.getId());
                    }
                }

                File dataFile = new File(dataFileName);
                if (dataFile.exists()) {
                    dataFile.delete();
                    if (isReceiver && !vo.isRead("") && NoticeCheckTask.NoticeNotePane.lastUnRendCount > 0) {
                        --NoticeCheckTask.NoticeNotePane.lastUnRendCount;
                    }
                }
            }

            System.out.println("delete times:" + (System.currentTimeMillis() - start));
        }
    }

    public static boolean existsHistoryNoticeTable() {
        return false;
    }

    public static void downloadHistorySendNotice() {
        Collection list = querySendHistory();
        if (list != null && list.size() >= 1) {
            return;
        }
    }

    private static Collection<MessageVO> querySendHistory() {
        String sql = " select ii, receiver,sendFrom,sendUsername,sendDate,context,";
        sql = sql + " refii,subject,status,removed,all_receiver,receiver_username ";
        sql = sql + " from message_old_for_receiver where sendUsername = :SENDUSERNAME ";
        sql = sql + " group by all_receiver,subject,sendDate ";
        // The SENDUSERNAME key binds the :SENDUSERNAME placeholder to the current user, which
        // limits the rows to messages that user sent.
        HashMap params = new HashMap();
        params.put("SENDUSERNAME", ClientContext.getUserName());
        ArrayList list = new ArrayList();
        return null;
    }

    /**
     * Sent messages are never routed to unread, because the senddata path never matches the data
     * folder.
     */
    public static void saveSendMessage(MessageVO message) {
        saveMessage(message, getSendDataPath());
    }

    private static String getSendDataPath() {
        String fileName = getPath() + File.separatorChar + "senddata";
        File file = new File(fileName);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdir();
        }

        return fileName;
    }

    /**
     * Unlike getMessageFromLocal, this leaves messageCache untouched.
     */
    public static Map<Long, MessageVO> getAllSendMessageFromLocal() {
        return loadMessageMap(getSendDataPath());
    }

    /**
     * Picks the received or sent folder and offers receiverdata.zip as the default name in either
     * case. updateComponentTreeUI makes the chooser use the current look and feel, and a result of
     * 0 is JFileChooser.APPROVE_OPTION; cancelling or an empty path returns without any message.
     */
    public static void backupNotice(JComponent parent, boolean isReceiver) {
        String path = getDataFileName();
        if (!isReceiver) {
            path = getSendDataPath();
        }

        if (BB2Util.isEmptyString(path)) {
            return;
        } else {
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                String zipFileName = "receiverdata.zip";
                File zipFile = new File(zipFileName);
                JFileChooser fc = new JFileChooser();
                fc.setSelectedFile(zipFile);
                SwingUtilities.updateComponentTreeUI(fc);
                int result = fc.showSaveDialog(parent);
                File selectedPath = null;
                if (result == JFileChooser.APPROVE_OPTION) {
                    selectedPath = fc.getSelectedFile();
                }

                if (selectedPath == null) {
                    return;
                } else {
                    String zipFilePathName = selectedPath.getAbsolutePath();
                    if (BB2Util.isEmptyString(zipFilePathName)) {
                        return;
                    } else {
                        CommonUI.showMessage(parent, MessageUtil.getString("ReceivedNoticeListUI.BackupSuccessful"));
                    }
                }
            }
        }
    }

    public static void importMessage(JComponent parent, boolean isReceiver) {
        String filePath = getDataFileName();
        if (!isReceiver) {
            filePath = getSendDataPath();
        }

        File zipFile = FileChooserManager.getSelectedZipFile(parent);
        if (zipFile == null) {
            return;
        } else {
            String zipFilePathName = zipFile.getAbsolutePath();
        }
    }

    /**
     * Orders Long values in descending order, so compare(5L, 3L) returns -1 and the index set
     * iterates the largest id first. It is Serializable because the TreeSet is written to the
     * index file together with its comparator. A null or non-Long argument compares as equal, so a
     * TreeSet would treat it as a duplicate.
     */
    public static class Compara implements Serializable, Comparator {
        public Compara() {
        }

        public int compare(Object o1, Object o2) {
            if (o1 != null && o2 != null) {
                if (o1 instanceof Long && o2 instanceof Long) {
                    long l1 = ((Long)o1).longValue();
                    long l2 = ((Long)o2).longValue();
                    if (l1 > l2) {
                        return -1;
                    } else {
                        return l1 < l2 ? 1 : 0;
                    }
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }
    }

    /**
     * Read-state label constants.
     */
    public static class Status {
        public static final String UNREAD = "UnRead";
        public static final String READ = "Read";
        public static final String ALL = "All";
    }
}
