/*
 * Fetches from the server the list of client files to update, parsed from JSON into ModuleInfo
 * entries, and sorts each file into the app directory, its lib folder or its bin folder. Jar names
 * are gathered into launchJars, which getLaunchjars exposes once loadLuncherjars has run, and each
 * local file's MD5 is compared with the server's and logged. The update branch downloads changed
 * files into a per-module cache folder tracked by update.properties, copies .cmd files to
 * setpath.cmd and setpath.bat, and hands jars to ExitcopyfileProc.addCopyfile, setting
 * hasDownloaded. The single instance from getInst holds this state between calls.
 */
package com.meldavan.platform.download.demo;

import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.util.EOTParams;
import com.meldavan.platform.util.PropertiesUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.jb2011.swing9patch.toast.Toast;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 下载更新模块
 *
 */
public class LauncherManager {
    private Logger logger = LoggerFactory.getLogger(LauncherManager.class);
    /**
     * Shared instance, built on the first getInst call and reused afterwards.
     */
    private static LauncherManager instance;

    /**
     * Returns the field itself, so callers see the clear and add calls made by later
     * loadLuncherjars runs.
     */
    public Vector<String> getLaunchjars() {
        return launchJars;
    }


    /**
     * Reset to false at the start of each loadLuncherjars run and set only inside its update
     * branch.
     */
    public boolean isHasdownload() {
        return hasDownloaded;
    }


    public static LauncherManager getInst() {
        if (instance == null)
            instance = new LauncherManager();
        return instance;
    }

    boolean hasDownloaded = false;

    Vector<String> launchJars = new Vector<String>();

    public void loadLuncherjars() throws Exception {
        // Reset first so the flag from an earlier run does not carry over.
        hasDownloaded = false;
        // Null means the server sent an empty response; a response that cannot be parsed throws
        // instead.
        List list = getUpdateList();   //获取所要下载的jar包
        if (list == null) {
            JOptionPane.showConfirmDialog(null, "网络连接超时");
            return;
        }
        File appdir = CurrentdirHelper.getappDir();
        File libdir = new File(appdir, "lib");

        // mkdirs does nothing when the folder already exists, so repeated runs are harmless.
        libdir.mkdirs();
        File bindir = new File(appdir, "bin");
        bindir.mkdirs();
        // Cleared so names are not added twice across runs.
        launchJars.clear();
        logger.debug("下载更新开始");
        for (int index = 0; index < list.size(); index++) {
            ModuleInfo info = (ModuleInfo) list.get(index);
            String jarfilename = info.getClientjar();
            String md5 = info.getClientjarmd5();
            File targetfile = null;

            // Versioned client jars are stored under their base name in the app directory:
            // "meldavanClient-1.2.jar" splits on "-" to "meldavanClient", so the target is
            // appdir/meldavanClient.jar, while the full versioned name goes into launchJars.
            if (jarfilename.startsWith("meldavanClient") || jarfilename.startsWith("erpClient") || jarfilename.startsWith("systemupdate")) {
                String[] split = jarfilename.split("-");
                targetfile = new File(libdir.getParentFile(), split[0] + ".jar");

                launchJars.add(jarfilename);
            } else if (jarfilename.endsWith(".jar")) {
                targetfile = new File(libdir, jarfilename);
                launchJars.add(jarfilename);
            } else if (jarfilename.endsWith(".cmd")) {
                targetfile = new File(bindir, jarfilename);
            }
            // Marker for a missing file; it never equals the server MD5, so the log reports that
            // an update is needed.
            String curmd5 = "not exists";
            if (targetfile.exists()) {
                curmd5 = MD5Helper.MD5(targetfile);
            }
            logger.debug("本地MD5值：{}，服务器MD5：{},需要更新：{}", curmd5, md5, !curmd5.equals(md5));
            //不需要运行更新
            if (1 == 0) {
                File outdir = new File(CurrentdirHelper.getLibdir(), "cache");

                File cachedFile = new File(outdir, jarfilename);
                curmd5 = "not exists";
                if (targetfile.exists())
                    curmd5 = MD5Helper.MD5(cachedFile);
                File downloadedfile = null;
                if (!curmd5.equals(md5)) {
                    Toast.showTost(5000, "正在更新程序，请稍候！", new Point(-1, -1));
                    Moduledownloader moduledownloader = new Moduledownloader();
                    logger.debug("{}下载开始", jarfilename);
                    // Each module gets its own cache folder named after the jar without ".jar",
                    // e.g. "app.jar" becomes cache/app.
                    File parentFile = new File(outdir, jarfilename.split("\\.jar")[0]);
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    PropertiesUtil.getProperties(parentFile.getAbsolutePath(), "update.properties", "filename");
                    String oldmd5 = PropertiesUtil.getProperties(parentFile.getAbsolutePath(), "update.properties", "md5");
                    // When the recorded MD5 differs from the server's, every cached file except
                    // update.properties is deleted so only files for the current MD5 remain.
                    if (!md5.equals(oldmd5)) {
                        File[] listFiles = parentFile.listFiles();
                        for (int fileIndex = 0; fileIndex < listFiles.length; fileIndex++) {
                            File f = listFiles[fileIndex];
                            if (!f.getName().equals("update.properties")) {
                                f.delete();
                            }
                        }
                    }
                    // MD5 and file name are recorded before downloading so a later run can tell
                    // which version the cache folder belongs to.
                    PropertiesUtil.setProperties(parentFile.getAbsolutePath(), "update.properties", "md5", md5);
                    PropertiesUtil.setProperties(parentFile.getAbsolutePath(), "update.properties", "filename", jarfilename);
                    downloadedfile = moduledownloader.downloadModule("launcher", jarfilename, true, true); //终于下载要更新的文件了
                    // A null result becomes an exception carrying the downloader's message, which
                    // ends the whole loop.
                    if (downloadedfile == null)
                        throw new Exception(moduledownloader.getErrormessage());
                } else {
                    downloadedfile = cachedFile;
                }
                logger.debug("{}下载完成", jarfilename);
                hasDownloaded = true;
//cmd文件
                if (jarfilename.endsWith(".cmd")) {
                    // The same content is written under both names.
                    copyFile(downloadedfile, new File(bindir, "setpath.cmd"));
                    copyFile(downloadedfile, new File(bindir, "setpath.bat"));
                    downloadedfile.delete();
                } else {
                    if (jarfilename.startsWith("meldavanClient")
                            || jarfilename.startsWith("erpClient")
                            || jarfilename.startsWith("systemupdate")) {
                        // Versioned jars are registered twice: once under their full name in the
                        // app directory and once under the base-name target chosen above.
                        File realtargetfile = new File(libdir.getParentFile(), jarfilename);
                        ExitcopyfileProc.addCopyfile(downloadedfile, realtargetfile, false);
                    }
                    ExitcopyfileProc.addCopyfile(downloadedfile, targetfile, true);
                }
            }
        }
    }

    private List fetchUpdateList() {
        EOTReqHelper req = new EOTReqHelper();
        Courier courier = new Courier();

        Courier respCourier = req.sendRequest(courier, "eotserver", "system_getUpdateList");
        List list = (List) respCourier.getParamMap().get("updateList");
        return list;
    }

    public List<ModuleInfo> getUpdateList() throws Exception {
        String result = null;
        // A non-blank EOTParams.jarFileServer selects that server; otherwise the default one is
        // used.
        if (EOTParams.jarFileServer != null && EOTParams.jarFileServer.trim().length() > 0) {

            result = EOTReqHelper.sendToServerByMVC(EOTParams.jarFileServer, "system", "getUpdateJarList", new HashMap());
        } else {
            result = EOTReqHelper.sendToServerByMVC("system", "getUpdateJarList", new HashMap());
        }
        try {
            if (result != null && result.trim().length() > 0) {
                ObjectMapper mapper = new ObjectMapper();
                Map readValue = mapper.readValue(result, Map.class);
                // When present, compressflag from the response is saved to system.properties
                // before the list is read.
                String compressflag = (String) readValue.get("compressflag");
                if (compressflag != null) {
                    PropertiesUtil.setProperties("system.properties", "compressflag", compressflag);
                }
                Object jsonStr = readValue.get("List");
                // The "List" value is written back to JSON and read again with a TypeReference
                // because the first parse yields plain maps, not ModuleInfo objects.
                String writeValueAsString = mapper.writeValueAsString(jsonStr);
                List<ModuleInfo> readJson = mapper.readValue(writeValueAsString, new TypeReference<List<ModuleInfo>>() {
                });
                return readJson;
            } else {
                return null;
            }
        } catch (Exception e) {
            // Any parse failure logs the raw response and is rethrown as an EOTException.
            logger.error("解析错误:" + result);
            throw new EOTException("解析错误，请查看日志文件");
        }
    }

    /**
     * Copies in 8192-byte chunks until read returns no more bytes; errors are printed and not
     * rethrown, so callers cannot tell a partial copy from a full one.
     */
    private void copyFile(File srcfile, File outfile) {
        FileInputStream fin = null;
        FileOutputStream fout = null;
        try {
            fin = new FileInputStream(srcfile);
            fout = new FileOutputStream(outfile);
            int buflen = 8192;
            byte[] buf = new byte[buflen];
            int rd = 0;
            while ((rd = fin.read(buf)) > 0) {
                fout.write(buf, 0, rd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try so a failing close on one still lets the other
            // close.
            try {
                if (fin != null)
                    fin.close();
            } catch (IOException e) {
            }
            try {
                if (fout != null)
                    fout.close();
            } catch (IOException e) {
            }
        }
    }
}
