/*
 * Moves files between this machine and an FTP server through one static FTPClient that every
 * static method shares. connection asks the server for the FTP configuration of a business user
 * type and passes it to connectFtp, which replaces the shared client, logs in, switches to binary
 * mode and sets timeouts. upload, startDown and the recursive downloadFtpFile then work relative
 * to that client's current working directory, so a connection must be opened before they run and
 * closeFtp must come after. File names are re-encoded from GBK bytes into ISO-8859-1 strings so
 * that Chinese names reach the server as their GBK bytes. The instance methods instead hand off to
 * DownloadUtil and UploadUtil and report success as a boolean.
 */
package com.meldavan.platform.util.ftp;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.common.ftpConfig.domain.FtpConfig;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.file.DownloadUtil;
import com.meldavan.platform.util.file.UploadUtil;
import com.meldavan.platform.util.filemanage.domain.Opfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.log4j.Logger;

/**
 * FTP上传下载操作
 *
 */
public class FtpUtil {
    private static Logger log = Logger.getLogger(FtpUtil.class);

    /**
     * Replaced by every connectFtp call; only connection is synchronized, so concurrent callers
     * share one connection and one working directory.
     */
    private static FTPClient ftpClient;

    /**
     * Assigned before the connect attempt, so it holds the last configuration even when connecting
     * fails.
     */
    private static Ftp currentFtp;

    /**
     * 表单定义，用于上传电子档案使用表单数据。
     */
    private EOTTableForm tableForm;

    /**
     * 路径层级标识ID，只在上传电子档案时起作用。
     * 该参数只有当tableForm变量为null时才有效，否则忽略。一般用于电子档案，没有表单数据的情形。
     */
    private String serverPathNameID = "default";

    public FtpUtil() {

    }

    public EOTTableForm getTableForm() {
        return tableForm;
    }

    public void setTableForm(EOTTableForm tableForm) {
        this.tableForm = tableForm;
    }

    public String getServerPathNameID() {
        return serverPathNameID;
    }

    public void setServerPathNameID(String serverPathNameID) {
        this.serverPathNameID = serverPathNameID;
    }

    /**
     * 服务端的参数为Ftp类型的类
     *
     * @param userType 用户登录的业务类型
     * @return
     */
    public static synchronized boolean connection(Long userType) {
        // Sends two filters, usestatus >= EOTConstant.USESTATUS_INITIAL and usetype equal to
        // userType, as "querylist" to ftpConfig_findByQueryObject; any exception along the way is
        // printed and ends in false.
        try {
            // 获得服务器的ftp信息
            List<HighQuery> querylist = new ArrayList<HighQuery>();
            HighQuery query = new HighQuery();
            query.setProperties("usestatus");
            query.setValue1(EOTConstant.USESTATUS_INITIAL);
            query.setType(">=");
            query.setSelect(true);
            query.setClassType(Long.class);
            querylist.add(query);

            query = new HighQuery();
            query.setProperties("usetype");
            query.setValue1(userType);
            query.setType("=");
            query.setSelect(true);
            query.setClassType(Long.class);
            querylist.add(query);

            Courier courier = new Courier();
            courier.addList("querylist", querylist, HighQuery.class);
            EOTReqHelper reqHelper = new EOTReqHelper();
            Courier respCourier = reqHelper.sendRequest(courier, "eotserver", "ftpConfig_findByQueryObject");

            respCourier.getParamMap();
            // When several configurations match, only the first is used; a missing or empty list
            // returns false before any connection attempt.
            List<FtpConfig> list = (List<FtpConfig>) respCourier.getParamMap().get("entitys");
            if (list == null || list.size() <= 0) {
                return false;
            }
            FtpConfig ftpConfig = list.get(0);

            String ipAddr = ftpConfig.getIpaddr();
            String userName = ftpConfig.getUsername();
            String pwd = ftpConfig.getPassword();
            // The port goes through toString and parseInt, so a value that prints as 2121 becomes
            // 2121; a null value throws and lands in the catch, returning false.
            int port = Integer.parseInt(ftpConfig.getPost().toString());
            Ftp f = new Ftp();
            f.setIpAddr(ipAddr);
            f.setUserName(userName);
            f.setPwd(pwd);
            f.setPort(port);
            currentFtp = f;
            return connectFtp(f);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Deprecated
    public static boolean connectFtp(Ftp f) throws Exception {
        // Active mode makes the server open data connections back to this machine.
        ftpClient = new FTPClient();
        ftpClient.enterLocalActiveMode();
        boolean flag = false;
        // 连接
        if (f.getPort() == null)// 默认参数
            ftpClient.connect(f.getIpAddr(), FTP.DEFAULT_PORT);
        else {
            ftpClient.connect(f.getIpAddr(), f.getPort());
        }
        // 登录
        System.out.println("是否登录成功：" + ftpClient.login(f.getUserName(), f.getPwd()));
        // Binary mode transfers bytes unchanged, with no line-ending conversion.
        ftpClient.setFileType(FTP.BINARY_FILE_TYPE);

        int reply = ftpClient.getReplyCode();
        // A non-positive reply to the last command disconnects the client and returns false.
        if (!FTPReply.isPositiveCompletion(reply)) {
            ftpClient.disconnect();
            return flag;
        }
        // true is returned whatever changeWorkingDirectory answers.
        ftpClient.changeWorkingDirectory(f.getPath());
        flag = true;

        // 设置多少秒以后超时
        ftpClient.setDefaultTimeout(30000);
        ftpClient.setDataTimeout(30000);
        ftpClient.setSoTimeout(30000);

        // 设置缓冲大小为512K
        ftpClient.setBufferSize(512 * 1024);

        return flag;
    }

    /**
     * 关闭Ftp连接
     */
    @Deprecated
    public static void closeFtp() {
        // Does nothing when no client was ever created or it is already disconnected; an
        // IOException from logout or disconnect is only printed.
        if (ftpClient != null && ftpClient.isConnected()) {
            try {
                ftpClient.logout();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                ftpClient.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 下载文件
     *
     * @param tableForm EOTFableForm表单
     * @param localPath 文件路径
     * @param fileName  文件名称
     * @return 下载是否成功
     */
    @Deprecated
    public boolean downFileBaseForm(EOTTableForm tableForm, String localPath,
                                    String fileName) throws Exception {
        // DownloadUtil reports success with the code 0; any other code gives false.
        int downLoadResult = DownloadUtil.downLoad(localPath,
                tableForm.getServerPath(), fileName);
        return downLoadResult == 0;
    }

    /**
     * 下载文件
     *
     * @param serverPath 文件存储路径
     * @param localPath  文件路径
     * @param fileName   文件名称
     * @return 下载是否成功
     */
    @Deprecated
    public boolean downFileBasePath(String serverPath, String localPath, String fileName) throws Exception {
        int downLoadResult = DownloadUtil.downLoad(localPath, serverPath, fileName);
        return downLoadResult == 0;
    }


    /**
     * 文件上传
     *
     * @param file        父文件（文件夹）
     * @param tableForm   表单
     * @param Inputmanid  人员标识
     * @return 上传是否成功
     */
    @Deprecated
    public boolean upLoadFileBaseForm(File file, EOTTableForm tableForm, Long Inputmanid) {
        try {
            // Uploads through UploadUtil with the given person ID and returns its result. Any
            // exception gives false, and the shared static client is closed in either case.
            return UploadUtil.uploadFile(file, tableForm, Inputmanid);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeFtp();
        }
        return false;
    }

    /**
     * 根据树结构保存到数据库，父文件
     *
     * @param opfile
     * @return
     */
    private boolean saveOpfile(Opfile opfile) {
        // Wraps opfile as the only child of a root node with an empty user object, the tree form
        // that opfile_save receives under the key "root".
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("");
        DefaultMutableTreeNode node = new DefaultMutableTreeNode();
        node.setUserObject(opfile);
        root.add(node);
        // send to server
        Courier courier = new Courier();
        courier.addObject("root", root);
        new EOTReqHelper();
        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(courier, "eotserver", "opfile_save");
        Map<String, Object> paramMap = respCourier.getParamMap();
        String result = null;
        // A null parameter map or an empty or missing "result" string both count as failure.
        if (paramMap != null) {
            result = (String) paramMap.get("result");
        }
        if (result != null && result.length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 上传文件
     *
     * @param f
     * @param goalPath 目标路径
     * @return 是否成功
     * @throws Exception
     */
    @Deprecated
    public static boolean upload(File f, String goalPath) throws Exception {
        boolean success = false;

        // The GBK bytes of the path are wrapped one per character into an ISO-8859-1 string, so
        // FTPClient sends the original GBK bytes on the wire; a two-byte GBK character becomes two
        // characters here.
        boolean changedir = ftpClient.changeWorkingDirectory(new String(goalPath.getBytes("GBK"), "iso-8859-1"));
        if (!changedir) {
            // 创建目录
            System.out.println(File.separatorChar);
            // When the target is absent, it is split on backslashes and created one level at a
            // time relative to the current directory: "a\\b" makes a, enters a, makes b, enters b.
            // An existing segment only prints false from makeDirectory and is entered anyway.
            String[] goalPaths = goalPath.split("\\\\");
            // 逐层创建目录
            for (String path : goalPaths) {
                System.out.println(ftpClient.makeDirectory(new String(path.getBytes("GBK"),
                        "iso-8859-1")));
                ftpClient.changeWorkingDirectory(new String(path.getBytes("GBK"),
                        "iso-8859-1"));
            }
        }

        // A folder is created and entered under its own name; subfolders are handled by a
        // recursive call followed by one changeToParentDirectory.
        if (f.isDirectory()) {
            ftpClient.makeDirectory(new String(f.getName().getBytes("GBK"), "iso-8859-1"));
            ftpClient.changeWorkingDirectory(new String(f.getName().getBytes("GBK"), "iso-8859-1"));
            String[] files = f.list();
            for (String fstr : files) {
                File child = new File(f.getPath() + File.separator + fstr);
                if (child.isDirectory()) {
                    upload(child, ".");
                    ftpClient.changeToParentDirectory();
                } else {
                    File childFile = new File(f.getPath() + File.separator + fstr);
                    FileInputStream input = new FileInputStream(childFile);
                    try {
                        success = ftpClient.storeFile(new String(childFile.getName().getBytes("GBK"),
                                "iso-8859-1"), input);
                    } finally {
                        input.close();
                    }
                    // The first failed store returns false at once, leaving later entries unsent
                    // and the working directory inside the folder.
                    if (!success) {
                        return false;
                    }
                    ;
                }

            }
        } else {
            // A single file is stored under its own name in the directory reached above.
            File singleFile = new File(f.getPath());
            System.out.println(ftpClient.getReplyString());
            FileInputStream input = new FileInputStream(singleFile);
            try {
                success = ftpClient.storeFile(new String(singleFile.getName().getBytes("GBK"),
                        "iso-8859-1"), input);
            } finally {
                input.close();
            }
            if (!success) {
                return false;
            }
            ;
        }
        // success only changes when a file is stored, so a folder with no files returns false.
        return success;
    }

    /**
     * 下载文件
     *
     * @param localBaseDir  下载到本地的路径
     * @param remoteBaseDir 文件在FTP服务器中的路径
     * @param filenames     文件名称列表
     * @return 是否成功
     * @throws Exception
     */
    @Deprecated
    public static boolean startDown(String localBaseDir, String remoteBaseDir,
                                     String... filenames) throws Exception {
        boolean success = false;
        boolean failed = false;
        // Appending the separator lets downloadFtpFile form local paths by plain concatenation.
        localBaseDir = localBaseDir + File.separator;
        try {
            FTPFile[] files = null;
            boolean changedir = ftpClient.changeWorkingDirectory(new String(remoteBaseDir
                    .getBytes("GBK"), "iso-8859-1"));
            if (changedir) {
                // Set only after the remote directory was entered, so that path went out with the
                // earlier encoding; the setting stays on the shared client for later calls.
                ftpClient.setControlEncoding("GBK");
                files = ftpClient.listFiles();
                for (int i = 0; i < files.length; i++) {
                    try {
                        // Called with no names, filenames is an empty array rather than null, so
                        // nothing matches and false is returned; passing null explicitly downloads
                        // every entry.
                        if (filenames != null) {
                            for (String filename : filenames) {
                                // Names match case-insensitively, so "A.TXT" selects a remote
                                // "a.txt".
                                if (filename.equalsIgnoreCase(files[i].getName())) {
                                    // Any failed download makes the overall result false.
                                    success = downloadFtpFile(files[i], localBaseDir, remoteBaseDir);
                                    failed |= !success;
                                }
                            }
                        } else {
                            success = downloadFtpFile(files[i], localBaseDir, remoteBaseDir);
                            failed |= !success;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        log.error(e);
                        log.error("<" + files[i].getName() + ">" + "下载失败");
                    }
                }
            }
        } catch (Exception e) {
            // Errors while changing directory or listing are logged, and the success gathered so
            // far is returned.
            e.printStackTrace();
            log.error(e);
            log.error("下载过程中出现异常");
        }
        return success && !failed;
    }

    /**
     * 下载文件夹 或 文件地址
     *
     * @param ftpFile             文件夹或文件
     * @param relativeLocalPath   本地路径
     * @param relativeRemotePath  远程地址
     * @return
     */
    private static boolean downloadFtpFile(FTPFile ftpFile, String relativeLocalPath, String relativeRemotePath) {
        boolean success = false;
        // Rejecting separators, "." and ".." keeps every joined local path inside
        // relativeLocalPath; "../x" returns false here.
        if (!isSingleName(ftpFile.getName())) {
            log.error("<" + ftpFile.getName() + ">" + "文件名不合法");
            return false;
        }
        if (ftpFile.isFile()) {
            // Names containing '?' are skipped, returning false.
            if (ftpFile.getName().indexOf("?") == -1) {
                OutputStream outputStream = null;
                try {
                    // relativeLocalPath already ends with a separator, so "C:\\down\\" + "a.txt"
                    // forms the target.
                    String path = relativeLocalPath + ftpFile.getName();
                    File file = new File(relativeLocalPath);
                    // 如果文件夹不存在则创建
                    if (!file.exists()) {
                        // Creates the whole missing folder chain before the output stream opens.
                        file.mkdirs();
                    }
                    outputStream = new FileOutputStream(path);
                    // Reads from the current remote directory, which the caller has already
                    // entered.
                    success = ftpClient.retrieveFile(new String(ftpFile.getName().getBytes("GBK"),
                            "iso-8859-1"), outputStream);
                    if (!success) {
                        // The finally block still closes the stream; the local file created by
                        // FileOutputStream stays behind.
                        return false;
                    }
                    ;
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    log.error(e);
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        log.error("输出文件流异常");
                    }
                }
            }
        } else {
            // Folders are mirrored locally; newRemote is only passed down the recursion, while
            // navigation uses the relative changeWorkingDirectory below.
            String newlocalRelatePath = relativeLocalPath + ftpFile.getName();
            String newRemote = new String(relativeRemotePath + ftpFile.getName().toString());
            File fl = new File(newlocalRelatePath);
            if (!fl.exists()) {
                fl.mkdirs();
            }
            try {
                newlocalRelatePath = newlocalRelatePath + File.separator;
                newRemote = newRemote + File.separator;
                String currentWorkDir = ftpFile.getName().toString();
                boolean changedir = ftpClient.changeWorkingDirectory(new String(currentWorkDir.getBytes("GBK"), "iso-8859-1"));
                if (changedir) {
                    FTPFile[] files = null;
                    files = ftpClient.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        // success takes the last child's result, so an empty remote folder returns
                        // false.
                        success = downloadFtpFile(files[i], newlocalRelatePath, newRemote);

                    }
                }
                // Returning to the parent only after a successful entry keeps the caller's loop in
                // its own directory.
                if (changedir) {
                    ftpClient.changeToParentDirectory();
                }
            } catch (Exception e) {
                log.error(e);
            }
        }
        return success;
    }

    /**
     * 判断名称是否为单一的文件或文件夹名称（不含路径分隔符，且不是 . 或 ..）
     *
     * @param name 名称
     * @return 是否为单一名称
     */
    private static boolean isSingleName(String name) {
        // File.separatorChar is tested as well, covering platforms whose separator is neither '/'
        // nor '\\'.
        return name != null && name.length() > 0
                && !".".equals(name) && !"..".equals(name)
                && name.indexOf('/') == -1 && name.indexOf('\\') == -1
                && name.indexOf(File.separatorChar) == -1;
    }

    /**
     * 获取服务器上传地址
     *
     * @param tableForm EOTTableFrom 表单数据
     * @return 服务器地址
     */
    private String resolveServerPath(EOTTableForm tableForm) {
        // A form with a server path wins; otherwise the fixed archive folder is joined with
        // serverPathNameID, so the default value gives "电子档案管理" + separator + "default".
        if (tableForm != null && tableForm.getServerPath() != null) {
            return tableForm.getServerPath();
        }
        return "电子档案管理" + File.separator + serverPathNameID;
    }

    public static void main(String[] args) throws Exception {
        FtpUtil ftpUtil = new FtpUtil();
        // Resolves the classpath root and prints where ftp.properties would sit there and whether
        // it exists.
        String path = ftpUtil.getClass().getClassLoader().getResource("").getPath();
        File file = new File(path + "/ftp.properties");
        System.out.println(file.getPath());
        System.out.println(file.exists());

    }
}
