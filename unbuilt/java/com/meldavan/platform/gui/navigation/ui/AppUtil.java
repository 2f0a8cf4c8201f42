/*
 * Finds app archives in an "apps" folder under the working directory, copies their bundled library
 * jars into a temp folder, adds those jars to the class path, and reads each archive's root
 * app.xml to build menu items, home-page lists and shortcut maps. All state lives in static
 * registries that every caller shares and that clearInstalledApps resets together. Call loadJars
 * first, so appJars holds each archive's class path, then loadAppMenu, whose items carry that
 * class path. invokeApp later builds a chosen UI class by name. The home-page and shortcut loaders
 * also read every app.xml the context class loader can see.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppUtil {

    /**
     * App IDs, each an archive file name without its four-character extension; loadAppMenu adds an
     * ID only for an archive that yields at least one menu item.
     */
    private static final HashSet<String> installedApps = new HashSet<>();

    private static final ArrayList<File> appFiles = new ArrayList<File>();

    /**
     * Maps a home-page name key to every class name declared for it, in the order found; the lists
     * keep growing on each load until clearInstalledApps runs.
     */
    private static final HashMap<String, ArrayList<String>> appHomePages = new HashMap<String, ArrayList<String>>();

    /**
     * Maps a shortcut value to the class name it opens; a later source with the same value
     * replaces the earlier class.
     */
    private static final HashMap<String, String> appShortcuts = new HashMap<String, String>();

    /**
     * Maps each archive to the ";"-joined URL string of its extracted library jars; an archive
     * gets an entry only if all of its jars were added to the class path.
     */
    private static final HashMap<File, String> appJars = new HashMap<File, String>();

    /**
     * Empties all five registries together so a reload starts from nothing; loadJars calls this
     * before it loads anything.
     */
    public static void clearInstalledApps() {
        installedApps.clear();
        appFiles.clear();
        appHomePages.clear();
        appShortcuts.clear();
        appJars.clear();
    }

    public static Collection<String> getInstalledApps() {
        // Returns a copy, so callers can iterate while the set changes, unlike getAppHomePages and
        // getAppShortcuts, which return the live maps.
        return new ArrayList<String>(installedApps);
    }

    public static boolean isAppInstalled(String appID) {
        return installedApps.contains(appID);
    }

    public static void addInstalledApp(String appID) {
        installedApps.add(appID);
    }

    public static HashMap<String, ArrayList<String>> getAppHomePages() {
        return appHomePages;
    }

    public static HashMap<String, String> getAppShortcuts() {
        return appShortcuts;
    }

    public static File getAppInstallDir(String appID) {
        String appDirName = getAppInstallDir().getAbsolutePath();
        // getAbsolutePath drops the trailing separator, so one is added back; for example, appID
        // "orders" gives "<working dir>/apps/orders.app".
        appDirName = appDirName + System.getProperty("file.separator") + appID + ".app";
        File appDir = new File(appDirName);
        return appDir;
    }

    public static File getAppInstallDir() {
        String appDirName = System.getProperty("user.dir");
        // The result is the working directory plus "apps" with a trailing separator; nothing here
        // creates the folder.
        appDirName = appDirName + System.getProperty("file.separator") + "apps" + System.getProperty("file.separator");
        File appDir = new File(appDirName);
        return appDir;
    }

    public static File getTmpLibDir() {
        String tmpLibDirName = getAppInstallDir().getAbsolutePath();
        tmpLibDirName = tmpLibDirName + System.getProperty("file.separator");
        tmpLibDirName = tmpLibDirName + "tmp" + System.getProperty("file.separator");
        File tmpLibDir = new File(tmpLibDirName);
        // mkdir creates only the last level, so "tmp" appears only if "apps" already exists; both
        // callers check that first.
        if (!tmpLibDir.exists()) {
            tmpLibDir.mkdir();
        }
        return tmpLibDir;
    }

    public static void loadJars() {
        File appDir = getAppInstallDir();
        if (appDir.exists() && appDir.isDirectory()) {
            File tmpLibDir = getTmpLibDir();
            // Jars extracted by earlier runs are deleted before this run writes new temp copies,
            // so the folder does not fill with leftovers.
            ClientUtil.deleteDirectoryFiles(tmpLibDir);
            File[] files = appDir.listFiles();
            // The registries are cleared after the listing and before loading, so appJars is
            // rebuilt only from this scan.
            clearInstalledApps();
            for (File file : files) {
                if (isAppFile(file)) {
                    appFiles.add(file);
                    try {
                        // A failure in one archive is printed and skipped, so the remaining apps
                        // still load.
                        loadJars(tmpLibDir, file);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    public static void loadJars(File tmpLibDir, File appFile) throws Exception {

        ArrayList<URL> libs = extractLibJars(tmpLibDir, appFile);
        String classpath = "";

        // Builds a ";"-terminated list; for example, two libs give
        // "file:/.../tmp/orders_core_123.jar;file:/.../tmp/orders_util_456.jar;".
        if (libs != null) {
            for (URL libUrl : libs) {
                classpath = classpath + libUrl.toString() + ";";
            }
        }

        String jarString = classpath;
        // An archive with no library jars stops here, so it gets no appJars entry and its menu
        // items later receive a null jar string.
        if (jarString == null || jarString.trim().isEmpty()) {
            return;
        }

        // split drops the trailing empty piece, so the two-lib example above yields exactly two
        // URLs.
        String[] jars = jarString.split(";");
        try {
            for (String jar : jars) {
                ClientUtil.addJarToClassPath(new URL(jar));
            }
            // Recorded only after every jar was added; if any addition throws, the error is shown
            // and this archive gets no entry.
            appJars.put(appFile, classpath);
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }

    }

    public static HashMap<String, ArrayList<String>> loadAppHomePageSearchPane() throws Exception {

        for (File f : appFiles) {
            loadAppHomePageSearchPane(getTmpLibDir(), f);
        }

        // Every resource named app.xml that the context class loader can see is read, so app.xml
        // files inside jars on that loader's path also add entries.
        Enumeration urls = Thread.currentThread().getContextClassLoader().getResources("app.xml");
        URL url;
        NodeList list;
        while (urls.hasMoreElements()) {
            url = (URL) urls.nextElement();
            list = parseAppXml(url);
            loadAppHomePageSearchPane(list);
        }
        return appHomePages;
    }

    public static HashMap<String, ArrayList<String>> loadAppHomePageSearchPane(NodeList list) throws Exception {

        if (list != null) {
            for (int i = 0; i < list.getLength(); i++) {
                Node node = list.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    // Only element children named homepage, in any letter case, count; the type
                    // check above skips the text and comment nodes between elements.
                    if (node.getNodeName().equalsIgnoreCase("homepage")) {
                        String nameKey = FreeUtil.getStringAttribute(node, "node-name");
                        // The key comes from node-name and falls back to nameKey when that lookup
                        // returns null.
                        if (nameKey == null) {
                            nameKey = FreeUtil.getStringAttribute(node, "nameKey");
                        }
                        String className = FreeUtil.getStringAttribute(node, "class-name");
                        // Appends to the existing list for the key, so several home pages may
                        // share one name key; two apps declaring the same key yield a list of two
                        // class names.
                        ArrayList classes = appHomePages.get(nameKey);
                        if (classes == null) {
                            classes = new ArrayList<String>();
                        }
                        classes.add(className);
                        appHomePages.put(nameKey, classes);
                    }
                }
            }
        }

        return appHomePages;
    }

    public static HashMap<String, ArrayList<String>> loadAppHomePageSearchPane(File tmpLibDir, File appFile) throws Exception {

        NodeList list = readAppXml(tmpLibDir, appFile);
        return loadAppHomePageSearchPane(list);
    }

    public static HashMap<String, String> loadAppShortcut() throws Exception {
        for (File f : appFiles) {
            // putAll merges in source order, so an app.xml read later overrides an earlier class
            // for the same shortcut value.
            appShortcuts.putAll(loadAppShortcut(getTmpLibDir(), f));
        }

        Enumeration urls = Thread.currentThread().getContextClassLoader().getResources("app.xml");
        URL url;
        NodeList list;
        while (urls.hasMoreElements()) {
            url = (URL) urls.nextElement();
            list = parseAppXml(url);
            appShortcuts.putAll(loadAppShortcut(list));
        }
        return appShortcuts;
    }

    public static HashMap<String, String> loadAppShortcut(NodeList list) throws Exception {
        // Each call builds a fresh map; if one list repeats a shortcut value, the last element
        // wins.
        HashMap shortcuts = new HashMap<String, String>();
        if (list != null) {
            for (int i = 0; i < list.getLength(); i++) {
                Node node = list.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    if (node.getNodeName().equalsIgnoreCase("shortcut")) {
                        String shortcut = FreeUtil.getStringAttribute(node, "value");
                        String className = FreeUtil.getStringAttribute(node, "class-name");
                        shortcuts.put(shortcut, className);
                    }
                }
            }
        }
        return shortcuts;
    }

    public static HashMap<String, String> loadAppShortcut(File tmpLibDir, File appFile) throws Exception {
        new HashMap<String, String>();
        NodeList list = readAppXml(tmpLibDir, appFile);
        return loadAppShortcut(list);
    }

    private static boolean isAppFile(File file) {
        String name = file.getName().toLowerCase();
        // Matching uses the lower-cased name, so "Orders.APP" also counts.
        return name.endsWith(".app") || name.endsWith(".zip") || name.endsWith("jar");
    }

    public static void loadAppMenu(FreeMenuBar menubar) {

        // The cast requires the item with ID "app-management" to be a JMenu; if there is no such
        // item, the method adds nothing.
        JMenu appsRootMenu = (JMenu) menubar.getMenuItemByID("app-management");
        if (appsRootMenu == null) {
            return;
        }

        boolean hasApp = false;
        /*
         * get directory of apps currently installed
         */
        File appDir = getAppInstallDir();
        if (appDir.exists() && appDir.isDirectory()) {
            File tmpLibDir = getTmpLibDir();
            File[] files = appDir.listFiles();
            String appID;
            for (File file : files) {
                if (isAppFile(file)) {
                    // Strips the last four characters, so "orders.app" becomes the app ID
                    // "orders".
                    appID = file.getName().substring(0, file.getName().length() - 4);
                    try {
                        ArrayList<FreeMenuItem> menuItems = readMenuItems(tmpLibDir, file);
                        if (menuItems != null) {
                            for (FreeMenuItem menuItem : menuItems) {
                                appsRootMenu.add(menuItem);
                                // An app is marked installed only when its app.xml yields at least
                                // one menu item.
                                addInstalledApp(appID);
                                hasApp = true;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // A failing archive shows its exception message as a menu entry and sets
                        // hasApp, so the empty-menu placeholder is not added.
                        appsRootMenu.add(new FreeMenuItem(ex.getMessage()));
                        hasApp = true;
                    }
                }
            }
        }

        if (!hasApp) {
            // A disabled placeholder, shown when no archive produced any entry.
            FreeMenuItem emptyItem = new FreeMenuItem(GeneralUtil.getString("MainTreeHelper.EmptyAppMenuText"));
            emptyItem.setEnabled(false);
            appsRootMenu.add(emptyItem);
        }
    }

    private static ArrayList<FreeMenuItem> readMenuItems(File tmpLibDir, File appFile) throws Exception {
        ArrayList menuItems = new ArrayList();

        NodeList appMenuItems = readAppXml(tmpLibDir, appFile);
        AppPluginMenuItem item;

        if (appMenuItems != null) {
            for (int i = 0; i < appMenuItems.getLength(); i++) {
                Node menuItemNode = appMenuItems.item(i);
                if (menuItemNode.getNodeType() == Node.ELEMENT_NODE) {
                    if (menuItemNode.getNodeName().equalsIgnoreCase("menuitem")) {

                        item = new AppPluginMenuItem();

                        // Gives the item the class path that loadJars recorded for this archive;
                        // it is null if loadJars has not run or recorded nothing for it.
                        item.setJars(appJars.get(appFile));

                        // text, tooltip and the two i18n keys are optional and stay unset when
                        // absent.
                        if (menuItemNode.getAttributes().getNamedItem("text") != null) {
                            item.setText(menuItemNode.getAttributes().getNamedItem("text").getNodeValue());
                        }

                        if (menuItemNode.getAttributes().getNamedItem("tooltip") != null) {
                            item.setToolTipText(menuItemNode.getAttributes().getNamedItem("tooltip").getNodeValue());
                        }

                        if (menuItemNode.getAttributes().getNamedItem("text-i18n-key") != null) {
                            item.setI18nTextKey(menuItemNode.getAttributes().getNamedItem("text-i18n-key").getNodeValue());
                        }

                        if (menuItemNode.getAttributes().getNamedItem("tooltip-i18n-key") != null) {
                            item.setI18nTooltipKey(menuItemNode.getAttributes().getNamedItem("tooltip-i18n-key").getNodeValue());
                        }

                        // class-name is required: without it getNamedItem returns null and this
                        // line throws, and loadAppMenu turns that into an error menu entry.
                        item.setClientUIClassName(menuItemNode.getAttributes().getNamedItem("class-name").getNodeValue());

                        menuItems.add(item);
                    }
                }
            }
        }

        return menuItems;
    }

    private static ArrayList<URL> extractLibJars(File tmpLibDir, File appFile) throws IOException {
        ArrayList libs = new ArrayList();
        JarFile jarFile = new JarFile(appFile);
        try {
            for (Enumeration entries = jarFile.entries(); entries.hasMoreElements();) {
                JarEntry entry = (JarEntry) entries.nextElement();
                String entryName = entry.getName();
                String path = "libs/";
                // Only files directly inside the archive's libs/ folder are taken.
                if (!entry.isDirectory() && entryName.startsWith(path)) {
                    String fileName = appFile.getName();
                    if (isAppFile(appFile)) {
                        // For example, archive "orders.app" with entry "libs/core.jar" gives
                        // "orders_core.jar".
                        fileName = fileName.substring(0, fileName.length() - 4);
                    }
                    fileName += "_";
                    fileName += entryName.substring(path.length());
                    // Entries in subfolders keep a "/" after the prefix and are skipped; for
                    // example, "libs/sub/x.jar" gives "orders_sub/x.jar".
                    if (!(fileName.contains("/"))) {
                        String urlString = "jar:" + appFile.toURI().toURL().toString() + "!/" + entryName;
                        String tempFilePrefix = fileName.toLowerCase();
                        if (tempFilePrefix.endsWith(".jar")) {
                            tempFilePrefix = tempFilePrefix.substring(0, tempFilePrefix.lastIndexOf(".jar"));
                        }
                        tempFilePrefix += "_";
                        // The prefix is the lower-cased name without ".jar" plus "_", e.g.
                        // "orders_core_", so createTempFile yields a unique name such as
                        // "orders_core_<random>.jar" in the tmp folder.
                        File tmpFile = File.createTempFile(tempFilePrefix,
                                ".jar", tmpLibDir);
                        URLConnection con = new URL(urlString).openConnection();
                        // Caching is off, so each read opens the archive afresh instead of reusing
                        // a shared, possibly stale JarFile from the URL cache.
                        con.setUseCaches(false);
                        InputStream sourceStream = con.getInputStream();
                        OutputStream destStream = new FileOutputStream(tmpFile);
                        ClientUtil.copyFile(sourceStream, destStream);
                        libs.add(tmpFile.toURI().toURL());
                    }
                }
            }
        } finally {
            // Closes the JarFile that was used only to list entries; the copies read their bytes
            // through separate jar: URL connections.
            jarFile.close();
        }
        return libs;
    }

    private static NodeList readAppXml(File tmpLibDir, File appFile) throws Exception {
        // app.xml must sit at the archive root; the jar: URL reads it straight from the archive
        // without unpacking.
        URL url = new URL("jar:" + appFile.toURI().toURL().toString() + "!/app.xml");
        return parseAppXml(url);
    }

    private static NodeList parseAppXml(URL url) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // do not resolve external entities or DTDs
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dbf.setExpandEntityReferences(false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        URLConnection con = url.openConnection();
        // Caching is off for the same reason as in extractLibJars: no cached JarFile is reused.
        con.setUseCaches(false);
        InputStream inputStream = con.getInputStream();
        Document doc;
        try {
            doc = db.parse(inputStream);
        } finally {
            inputStream.close();
        }
        Element root = doc.getDocumentElement();
        // The root's direct children include whitespace text nodes, which is why every caller
        // filters on ELEMENT_NODE; the DOM is already in memory, so closing the stream afterwards
        // leaves the list usable.
        NodeList appItems = root.getChildNodes();
        return appItems;
    }

    public static void invokeApp(String className) {
        try {

            // Class.forName resolves through the loader that loaded AppUtil, and the class needs a
            // public no-argument constructor; any failure, including one thrown by the
            // constructor, ends in showException.
            Class clazz = Class.forName(className);
            Constructor con = clazz.getConstructor();
            Object ui = con.newInstance();

            // A search pane is wrapped in a QuickActionUI dialog; this check is separate from the
            // one below, so an object that is both a pane and a ClientUI is shown both ways.
            if (ui instanceof HomePageBaseSearchPane) {
                HomePageBaseSearchPane pane = (HomePageBaseSearchPane) ui;
                QuickActionUI dlg = new QuickActionUI(pane);
                dlg.setVisible();
            }

            // A ClientUI opens as a tab in the main window; otherwise a JDialog is shown directly,
            // and an object of any other type is created and then left unused.
            if (ui instanceof ClientUI) {
                ClientUI clientUI = (ClientUI) ui;
                AbstractMainUI.getInstance().showTab(clientUI);
            } else if (ui instanceof JDialog) {
                JDialog dlg = (JDialog) ui;
                dlg.setVisible(true);
            }
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }
}
