/*
 * Android resource/AAR step for a Maven build without the Android Gradle plugin.
 * Run with the JDK's single-file source launcher (Java 11+), e.g. from exec-maven-plugin:
 *   java tools/AndroidPrepare.java aarsMain=target/android/aars-main.txt ...
 *
 * 1. unpacks every AAR of the main class path (list written by dependency:build-classpath),
 *    copies its classes.jar (and libs/*.jar) into target/classes,
 * 2. copies its res/ for aapt, dropping qualifier folders newer than the framework-res API level
 *    (-v30, -v31, ...) and renaming framework attributes that API level lacks (android:lStar ...),
 * 3. copies the app's res/ and strips data-binding <layout> files the way the data-binding
 *    layout processor does (root tag "layout/<name>_0", "binding_N" tags, expressions removed),
 * 4. runs aapt (aapt1) once: R.java and R.txt for the app package plus the resources apk for
 *    Robolectric; then writes an R.java per library package from that AAR's R.txt symbols with
 *    the app's final values (as the Android Gradle plugin does; aapt's --extra-packages would
 *    copy the whole app R into every package: 61 x 2.5 MB of source here),
 * 5. unpacks the classes of test-scope AARs (androidx.test:monitor, ...) into target/test-classes,
 * 6. writes com/android/tools/test_config.properties for Robolectric's binary resource mode,
 * 7. copies the app's sources (src=) to srcOut= less the files that excludes= lists (paths
 *    relative to src=, one a line, # comments): the first-commit files that do not compile yet,
 * 8. writes an R for each package of extraR= (pkg:type/name,type/name;pkg2:...) with the app's values.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidPrepare {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");
  static final Pattern PACKAGE_ATTR = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);
  /** Framework attributes newer than API 29 that AndroidX declares in base values/ folders. */
  static final List<String> NEW_FRAMEWORK_ATTRS = List.of("lStar");

  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    Path out = Paths.get(req("out")).toAbsolutePath();
    Path classes = Paths.get(req("classes")).toAbsolutePath();
    Path testClasses = Paths.get(req("testClasses")).toAbsolutePath();
    Path gen = Paths.get(req("gen")).toAbsolutePath();
    Path manifest = Paths.get(req("manifest")).toAbsolutePath();
    int maxApi = Integer.parseInt(opt.getOrDefault("maxApi", "29"));
    String aapt = opt.getOrDefault("aapt", "aapt");
    String framework = req("framework");
    if (!Files.isRegularFile(Paths.get(framework))) {
      die("framework-res.apk not found at " + framework + " (apt-get install aapt android-framework-res)");
    }

    if (opt.containsKey("src")) copySources(Paths.get(req("src")), Paths.get(req("srcOut")), opt.get("excludes"));

    deleteTree(out.resolve("aar"));
    deleteTree(out.resolve("res"));
    deleteTree(gen);
    Files.createDirectories(out);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    String manifestText = Files.readString(manifest);
    Matcher pm = PACKAGE_ATTR.matcher(manifestText);
    String appPackage = opt.getOrDefault("package", pm.find() ? pm.group(1) : null);
    if (appPackage == null) die("no package attribute in " + manifest);

    // ---- main-scope AARs
    List<Path> resDirs = new ArrayList<>();
    Map<String, List<Path>> rPackages = new LinkedHashMap<>(); // library package -> its R.txt files
    List<Path> mainAars = readList(req("aarsMain"));
    for (Path aar : mainAars) {
      Path dir = out.resolve("aar").resolve(dirName(aar));
      unzip(aar, dir);
      extractJars(dir, classes);
      Path res = dir.resolve("res");
      boolean hasRes = Files.isDirectory(res) && hasFiles(res);
      Path rTxt = dir.resolve("R.txt");
      boolean hasSymbols = Files.isRegularFile(rTxt) && Files.size(rTxt) > 0;
      String pkg = packageOf(dir.resolve("AndroidManifest.xml"));
      if (hasRes) {
        Path filtered = out.resolve("res").resolve(dirName(aar));
        copyLibraryRes(res, filtered, maxApi);
        resDirs.add(filtered);
      }
      if (hasSymbols && pkg != null && !pkg.equals(appPackage)) {
        rPackages.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
      }
    }

    replaceMacros(out.resolve("res"));

    // ---- the app's own res/, with data-binding layouts stripped
    Path appRes = out.resolve("res").resolve("app");
    Files.createDirectories(appRes);
    Path srcRes = Paths.get(opt.getOrDefault("res", "src/main/res"));
    int layouts = 0;
    if (Files.isDirectory(srcRes)) layouts = copyAppRes(srcRes, appRes);

    // ---- aapt
    Path apk = out.resolve("resources.ap_");
    Files.deleteIfExists(apk);
    Files.createDirectories(gen);
    Path mergedManifest = out.resolve("AndroidManifest.xml");
    Files.copy(manifest, mergedManifest, StandardCopyOption.REPLACE_EXISTING);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-crunch", "--output-text-symbols", out.toString(),
        "-M", mergedManifest.toString(), "-I", framework,
        "-J", gen.toString(), "-F", apk.toString(), "-S", appRes.toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Path assets = Paths.get(opt.getOrDefault("assets", "src/main/assets"));
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toAbsolutePath().toString()); }
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    long ta = System.currentTimeMillis();
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String aaptOut = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(out.resolve("aapt-output.txt"), aaptOut);
    if (rc != 0) {
      System.err.println(aaptOut);
      die("aapt failed with exit code " + rc + " (command in " + out.resolve("aapt-command.txt") + ")");
    }
    long aaptMs = System.currentTimeMillis() - ta;

    // ---- R classes of the libraries: the symbols of each AAR's R.txt, values of the app's R.txt
    Map<String, String> finalValues = readSymbols(out.resolve("R.txt"));
    int missing = 0;
    StringBuilder missingLog = new StringBuilder();
    for (Map.Entry<String, List<Path>> e : rPackages.entrySet()) {
      missing += writeLibraryR(e.getKey(), e.getValue(), finalValues, gen, missingLog);
    }
    for (String spec : opt.getOrDefault("extraR", "").split(";")) {
      if (spec.isBlank()) continue;
      String[] ps = spec.split(":", 2);
      Path list = out.resolve("R-" + ps[0] + ".txt");
      List<String> lines = new ArrayList<>();
      for (String sym : ps[1].split(",")) {
        String[] tn = sym.trim().split("/", 2);
        String v = finalValues.get(tn[0] + " " + tn[1]);
        lines.add((v == null ? "int" : v.split(" ", 2)[0]) + " " + tn[0] + " " + tn[1]);
      }
      Files.write(list, lines);
      missing += writeLibraryR(ps[0], List.of(list), finalValues, gen, missingLog);
    }
    Files.writeString(out.resolve("r-missing-symbols.txt"), missingLog.toString());

    // ---- test-scope AARs: classes only
    List<Path> testAars = new ArrayList<>(opt.containsKey("aarsTest") ? readList(opt.get("aarsTest")) : List.of());
    testAars.removeAll(mainAars); // the test class path list holds the main AARs too
    for (Path aar : testAars) {
      Path dir = out.resolve("aar").resolve("test." + dirName(aar));
      unzip(aar, dir);
      extractJars(dir, testClasses);
    }

    // ---- Robolectric build-system API (binary resources)
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_resource_apk", apk.toString());
    props.setProperty("android_merged_manifest", mergedManifest.toString());
    props.setProperty("android_custom_package", appPackage);
    if (Files.isDirectory(assets)) props.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
    try (Writer w = Files.newBufferedWriter(cfg)) {
      props.store(w, "written by tools/AndroidPrepare.java");
    }
    Files.write(out.resolve("r-packages.txt"), rPackages.keySet());

    System.out.printf("[android] %d main AARs (%d with res), %d test AARs, %d data-binding layouts, "
        + "R for %s + %d library packages (%d symbols not in the app's R), aapt %d ms, total %d ms%n",
        mainAars.size(), resDirs.size(), testAars.size(), layouts, appPackage, rPackages.size(),
        missing, aaptMs, System.currentTimeMillis() - t0);
  }


  // ------------------------------------------------------------------ R classes of libraries

  /** "type name" -> "int value" or "int[] {...}" from an R.txt (aapt --output-text-symbols / AAR). */
  static Map<String, String> readSymbols(Path rTxt) throws IOException {
    Map<String, String> m = new HashMap<>();
    for (String line : Files.readAllLines(rTxt)) {
      String[] p = line.trim().split("\\s+", 4);
      if (p.length < 4) continue;
      m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    return m;
  }

  /**
   * Like the Android Gradle plugin: a library's R class holds the symbols of that library's R.txt
   * (its own resources and those of its dependencies) with the values of the final app R.
   */
  static int writeLibraryR(String pkg, List<Path> rTxts, Map<String, String> finalValues, Path gen,
      StringBuilder missingLog) throws IOException {
    TreeMap<String, TreeMap<String, String>> byType = new TreeMap<>();
    int missing = 0;
    for (Path rTxt : rTxts) {
      for (String line : Files.readAllLines(rTxt)) {
        String[] p = line.trim().split("\\s+", 4);
        if (p.length < 3) continue;
        String kind = p[0], type = p[1], name = p[2];
        String v = finalValues.get(type + " " + name);
        String value;
        if (v == null) {
          missing++;
          missingLog.append(pkg).append(": ").append(type).append(' ').append(name).append('\n');
          value = kind.equals("int[]") ? "{ }" : "0";
        } else {
          value = v.substring(v.indexOf(' ') + 1);
        }
        byType.computeIfAbsent(type, k -> new TreeMap<>()).put(name, kind + "\u0000" + value);
      }
    }
    StringBuilder sb = new StringBuilder();
    sb.append("/* generated by tools/AndroidPrepare.java from the library's R.txt */\n");
    sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
          .append(t.getKey()).append("() {}\n");
      for (Map.Entry<String, String> f : t.getValue().entrySet()) {
        String[] kv = f.getValue().split("\u0000", 2);
        sb.append("    public static final ").append(kv[0]).append(' ').append(f.getKey())
            .append(" = ").append(kv[1]).append(";\n");
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(file.getParent());
    Files.writeString(file, sb.toString());
    return missing;
  }

  // ------------------------------------------------------------------ library resources

  static void copyLibraryRes(Path res, Path dest, int maxApi) throws IOException {
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
      for (Path sub : ds) {
        if (!Files.isDirectory(sub)) continue;
        String name = sub.getFileName().toString();
        Matcher m = API_QUALIFIER.matcher(name);
        if (m.find() && Integer.parseInt(m.group(1)) > maxApi) continue; // needs a newer framework-res
        Path d = dest.resolve(name);
        Files.createDirectories(d);
        try (DirectoryStream<Path> files = Files.newDirectoryStream(sub)) {
          for (Path f : files) {
            Path target = d.resolve(f.getFileName().toString());
            if (name.startsWith("values") && f.toString().endsWith(".xml")) {
              String xml = Files.readString(f);
              String patched = patchValues(xml);
              Files.writeString(target, patched);
            } else if (f.toString().endsWith(".xml")) {
              Files.writeString(target, patchXml(Files.readString(f)));
            } else {
              Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
            }
          }
        }
      }
    }
  }

  /**
   * aapt1 resolves @id/x only if x was already created; AAPT2 does not care about order.
   * "@+id/x" creates the id when it is missing and is harmless otherwise.
   */
  static String patchXml(String xml) {
    return xml.replace("=\"@id/", "=\"@+id/");
  }

  static final Pattern MACRO = Pattern.compile(
      "<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Map<String, String> macros = new HashMap<>();

  /**
   * Rewrites AAPT2-only constructs of a values file into what aapt1 accepts:
   * - <id name="x"/> becomes <item type="id" name="x"/>;
   * - a framework attribute re-declared with a format inside a declare-styleable
   *   (<attr format="dimension" name="android:translationX"/>) loses the format;
   * - <dimen name="d">30%</dimen> becomes <item type="dimen" format="fraction" ...>;
   * - <macro name="m">value</macro> is removed and remembered; @macro/m references in
   *   every XML file are replaced by the value afterwards (replaceMacros);
   * - a framework attribute that API 29 lacks (<attr name="android:lStar"/>) becomes a local
   *   attribute android_lStar: the generated R field keeps the name the library's bytecode
   *   reads (R.styleable.ColorStateListItem_android_lStar), and the value is never set.
   */
  static String patchValues(String xml) {
    xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
    xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
    xml = xml.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
    // a percentage in a <dimen> (AAPT2 stores a fraction); aapt1 takes it only as an <item> with format
    xml = xml.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    Matcher m = MACRO.matcher(xml);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      macros.put(m.group(1), m.group(2).trim());
      m.appendReplacement(sb, "");
    }
    m.appendTail(sb);
    xml = sb.toString();
    for (String a : NEW_FRAMEWORK_ATTRS) {
      xml = xml.replaceAll("<attr\\s+name=\"android:" + a + "\"\\s*/>",
          "<attr name=\"android_" + a + "\" format=\"float\"/>");
    }
    return xml;
  }

  static void replaceMacros(Path resRoot) throws IOException {
    if (macros.isEmpty()) return;
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(resRoot)) {
      xmls = s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path f : xmls) {
      String xml = Files.readString(f);
      if (!xml.contains("@macro/")) continue;
      Files.writeString(f, expandMacros(xml, 0));
    }
  }

  static String expandMacros(String s, int depth) {
    if (depth > 10) throw new IllegalStateException("macro recursion: " + s);
    Matcher m = MACRO_REF.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String v = macros.get(m.group(1));
      if (v == null) throw new IllegalStateException("undefined @macro/" + m.group(1));
      m.appendReplacement(sb, Matcher.quoteReplacement(expandMacros(v, depth + 1)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  // ------------------------------------------------------------------ app resources, data binding

  static int copyAppRes(Path src, Path dest) throws Exception {
    int[] count = {0};
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) {
      files = s.filter(Files::isRegularFile).collect(Collectors.toList());
    }
    for (Path f : files) {
      Path rel = src.relativize(f);
      Path target = dest.resolve(rel.toString());
      Files.createDirectories(target.getParent());
      String folder = rel.getParent() == null ? "" : rel.getParent().toString();
      if (folder.startsWith("layout") && f.toString().endsWith(".xml") && stripDataBinding(f, target, folder)) {
        count[0]++;
      } else if (f.toString().endsWith(".xml") && !folder.startsWith("values")) {
        Files.writeString(target, patchXml(Files.readString(f)));
      } else {
        Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    return count[0];
  }

  /** Returns false (and writes nothing) when the file is not a data-binding layout. */
  static boolean stripDataBinding(Path in, Path out, String folder) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document doc = f.newDocumentBuilder().parse(in.toFile());
    Element layout = doc.getDocumentElement();
    if (!"layout".equals(layout.getTagName())) return false;
    Element root = null;
    for (Node n = layout.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && !"data".equals(((Element) n).getTagName())) {
        if (root != null) throw new IllegalStateException(in + ": <layout> must have one view root");
        root = (Element) n;
      }
    }
    if (root == null) throw new IllegalStateException(in + ": <layout> without a view root");
    // namespace declarations move from <layout> to the new root
    NamedNodeMap la = layout.getAttributes();
    for (int i = 0; i < la.getLength(); i++) {
      Attr a = (Attr) la.item(i);
      if (a.getName().startsWith("xmlns") && !root.hasAttribute(a.getName())) {
        root.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
      }
    }
    String name = in.getFileName().toString().replaceFirst("\\.xml$", "");
    int[] next = {1};
    tagBindings(root, true, next);
    root.setAttributeNS(ANDROID_NS, "android:tag", folder + "/" + name + "_0");
    Document outDoc = f.newDocumentBuilder().newDocument();
    outDoc.appendChild(outDoc.importNode(root, true));
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    t.transform(new DOMSource(outDoc), new StreamResult(out.toFile()));
    return true;
  }

  static void tagBindings(Element e, boolean isRoot, int[] next) {
    boolean bound = false;
    NamedNodeMap attrs = e.getAttributes();
    List<Attr> expr = new ArrayList<>();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      String v = a.getValue().trim();
      if (v.startsWith("@{") || v.startsWith("@={")) expr.add(a);
    }
    for (Attr a : expr) { e.removeAttributeNode(a); bound = true; }
    if (bound && !isRoot) e.setAttributeNS(ANDROID_NS, "android:tag", "binding_" + next[0]++);
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) tagBindings((Element) n, false, next);
    }
  }

  // ------------------------------------------------------------------ sources

  static void copySources(Path src, Path dest, String excludesFile) throws IOException {
    Set<String> excluded = new HashSet<>();
    if (excludesFile != null && Files.exists(Paths.get(excludesFile))) {
      for (String l : Files.readAllLines(Paths.get(excludesFile))) {
        l = l.replaceFirst("#.*", "").trim();
        if (!l.isEmpty()) excluded.add(l);
      }
    }
    deleteTree(dest);
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) {
      files = s.filter(Files::isRegularFile).collect(Collectors.toList());
    }
    int copied = 0;
    for (Path f : files) {
      String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
      if (excluded.contains(rel)) continue;
      Path t = dest.resolve(rel);
      Files.createDirectories(t.getParent());
      Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      copied++;
    }
    System.out.printf("[android] %d source files copied, %d left out (%s)%n", copied, files.size() - copied, excludesFile);
  }

  // ------------------------------------------------------------------ helpers

  static String req(String k) {
    String v = opt.get(k);
    if (v == null) die("missing argument " + k + "=...");
    return v;
  }

  static void die(String msg) {
    System.err.println("[android] ERROR: " + msg);
    System.exit(1);
  }

  static List<Path> readList(String file) throws IOException {
    Path p = Paths.get(file);
    if (!Files.exists(p)) return List.of();
    String s = Files.readString(p).trim();
    if (s.isEmpty()) return List.of();
    List<Path> r = new ArrayList<>();
    for (String e : s.split(File.pathSeparator)) if (!e.isBlank()) r.add(Paths.get(e.trim()));
    return r;
  }

  /** groupId's last segment + file name, e.g. core.core-1.9.0 and test.core-1.7.0 */
  static String dirName(Path aar) {
    String file = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path versionDir = aar.getParent();
    Path artifactDir = versionDir == null ? null : versionDir.getParent();
    Path groupLast = artifactDir == null ? null : artifactDir.getParent();
    return (groupLast == null ? "" : groupLast.getFileName() + ".") + file;
  }

  static String packageOf(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = PACKAGE_ATTR.matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      unzipStream(in, dest, false);
    }
  }

  static void unzipStream(ZipInputStream in, Path dest, boolean classesOnly) throws IOException {
    Path base = dest.toAbsolutePath().normalize();
    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
      String n = e.getName();
      if (classesOnly && (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class"))) continue;
      Path t = base.resolve(n).normalize();
      if (!t.startsWith(base)) throw new IOException("bad zip entry " + n);
      if (e.isDirectory()) { Files.createDirectories(t); continue; }
      Files.createDirectories(t.getParent());
      Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static void extractJars(Path aarDir, Path classesDir) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.isRegularFile(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    Path libs = aarDir.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (Stream<Path> s = Files.list(libs)) {
        s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add);
      }
    }
    for (Path j : jars) {
      try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(j)))) {
        unzipStream(in, classesDir, true);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
