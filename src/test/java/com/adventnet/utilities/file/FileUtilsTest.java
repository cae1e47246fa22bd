/*
 * Tests the FileUtils helpers against files created under a JUnit temporary folder: copying trees
 * and single files, creating and deleting, case-blind search, listing, reading as text or bytes,
 * writing, path-string helpers and ordering. Each test builds its own files through write and
 * checks results by reading them back, while runMain captures what the command-line entry prints.
 */
package com.adventnet.utilities.file;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilsTest {
    @TempDir
    Path tmp;

    /**
     * Creates the parent folders first because Files.writeString does not create them.
     */
    private File write(String relative, String text) throws Exception {
        File f = new File(tmp.toFile(), relative);
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), text);
        return f;
    }

    private static String read(File f) throws Exception {
        return Files.readString(f.toPath());
    }

    /**
     * Swaps System.out for a buffer and restores it in finally even if main throws, then returns
     * everything main printed.
     */
    private static String runMain(String... args) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            FileUtils.main(args);
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    @Test
    void mainCopiesTreeIntoDestinationOrAsksForArguments() throws Exception {
        write("src/a/b/x.txt", "deep");
        write("src/y.txt", "top");
        String dest = tmp.resolve("dest").toString();
        // With two arguments, main copies the source folder itself into the destination, so files
        // land under dest/src/..., unlike copyingFilesToDirectory below.
        String out = runMain(tmp.resolve("src").toString(), dest);
        assertTrue(out.contains("Diff "), out);
        assertEquals("deep", read(new File(dest, "src/a/b/x.txt")));
        assertEquals("top", read(new File(dest, "src/y.txt")));
        // A single argument only prints the usage line.
        assertTrue(runMain("only-one").contains("Enter source and destination files"));
        // Checks that a folder named Test exists in the working folder after the two main runs.
        assertTrue(new File("Test").isDirectory());
    }

    @Test
    void copyingFilesToDirectoryCopiesContentsAndRefusesNonDirectory() throws Exception {
        File x = write("src/a/x.txt", "x");
        String dest = tmp.resolve("dest").toString();
        // Copies the contents of src, so a/x.txt ends up at dest/a/x.txt with no src level in
        // between.
        assertTrue(FileUtils.copyingFilesToDirectory(tmp.resolve("src").toString(), dest));
        assertEquals("x", read(new File(dest, "a/x.txt")));
        // A plain file as the source is refused with false, and so is a missing folder for
        // copyDirectory.
        assertFalse(FileUtils.copyingFilesToDirectory(x.getPath(), dest));
        assertFalse(FileUtils.copyDirectory(tmp.resolve("missing").toString(), dest));
    }

    @Test
    void copyFileIntoFolderOrNewFileMakingParents() throws Exception {
        File src = write("s.txt", "body");
        File folder = tmp.resolve("folder").toFile();
        folder.mkdir();
        // An existing folder as the target receives the file under its own name.
        assertTrue(FileUtils.copyFile(src, folder));
        assertEquals("body", read(new File(folder, "s.txt")));
        File target = tmp.resolve("new/deeper/t.txt").toFile();
        // A target that does not exist is taken as the new file's path, and new/deeper are created
        // for it.
        assertTrue(FileUtils.copyFile(src, target));
        assertEquals("body", read(target));
        assertFalse(FileUtils.copyFile(null, target));
    }

    @Test
    void createMakeAndDelete() throws Exception {
        File f = tmp.resolve("c/d/new.txt").toFile();
        FileUtils.createFile(f);
        assertTrue(f.isFile());
        assertTrue(FileUtils.makeDirectory(tmp.resolve("m/n").toString()));
        assertTrue(tmp.resolve("m/n").toFile().isDirectory());
        // Removes a non-empty tree (c/d/new.txt) and returns true. The single.txt case shows it
        // also deletes a plain file.
        assertTrue(FileUtils.deleteDir(tmp.resolve("c").toFile()));
        assertFalse(tmp.resolve("c").toFile().exists());
        File single = write("single.txt", "1");
        FileUtils.deleteDir(single);
        assertFalse(single.exists());
    }

    @Test
    void findFileIgnoresCaseBelowFolder() throws Exception {
        File f = write("p/q/Target.TXT", "");
        // The name matches two levels down despite different case, and the absolute path is
        // returned. A name found nowhere gives null.
        assertEquals(f.getAbsolutePath(), FileUtils.findFile("target.txt", tmp.toString()));
        assertNull(FileUtils.findFile("absent.txt", tmp.toString()));
    }

    @Test
    void getListOfFilesIsOneLevelAndListFilesTheWholeTree() throws Exception {
        write("l/a.txt", "");
        write("l/sub/b.txt", "");
        File l = tmp.resolve("l").toFile();
        // One level gives a.txt and sub, which is 2. The whole tree adds sub/b.txt, which is 3, so
        // folders are counted too and entries are absolute.
        assertEquals(2, FileUtils.getListOfFiles(l).length);
        Vector all = FileUtils.listFiles(l);
        assertEquals(3, all.size());
        assertTrue(all.contains(new File(l, "sub/b.txt").getAbsoluteFile()));
    }

    @Test
    void getFileContentsAsTextAndBytes() throws Exception {
        File f = write("r.txt", "hello world");
        assertEquals("hello world", FileUtils.getFileContents(f));
        // A folder cannot be read as text, so null comes back.
        assertNull(FileUtils.getFileContents(tmp.toFile()));
        assertArrayEquals("hello world".getBytes(), FileUtils.getFileContents(f.getPath()));
        assertEquals(0, FileUtils.getFileContents(write("empty.txt", "").getPath()).length);
        byte[] many = new byte[1000];
        for (int i = 0; i < many.length; i++) many[i] = (byte) i;
        // A buffer of 3 over 1000 bytes takes 334 reads, the last holding 1 byte (1000 = 333*3+1),
        // and the bytes must still come back whole and in order.
        assertArrayEquals(many, FileUtils.getFileContents(new ByteArrayInputStream(many), 3));
    }

    @Test
    void writeIntoFileAndWriteToFile() throws Exception {
        String name = tmp.resolve("w.txt").toString();
        // Each write replaces the file: "text", then bytes 65,66 as "AB", then the object's text.
        FileUtils.writeIntoFile("text", name);
        assertEquals("text", read(new File(name)));
        FileUtils.writeIntoFile(new byte[] {65, 66}, name);
        assertEquals("AB", read(new File(name)));
        FileUtils.writeToFile(new StringBuffer("object"), name);
        assertEquals("object", read(new File(name)));
    }

    @Test
    void pathHelpers() {
        String sep = File.separator;
        // A separator is added only when missing, and null gives the separator alone.
        assertEquals("dir" + sep, FileUtils.appendFileSeparator("dir"));
        assertEquals("dir" + sep, FileUtils.appendFileSeparator("dir" + sep));
        assertEquals(sep, FileUtils.appendFileSeparator(null));
        assertEquals(sep + "a" + sep + "b", FileUtils.getDirectory("/a/b/c.txt"));
        // Splits on either '/' or '\\', and a bare name is returned as is.
        assertEquals("c.txt", FileUtils.getFileName("/a/b\\c.txt"));
        assertEquals("c.txt", FileUtils.getFileName("c.txt"));
        String abs = new File("x" + sep + "y.txt").getAbsolutePath();
        // Strips the working folder from an absolute path built from it.
        assertEquals("x" + sep + "y.txt", FileUtils.getRelativePath(abs));
        Vector v = new Vector();
        v.add(abs);
        assertEquals("x" + sep + "y.txt", FileUtils.getRelativePathVector(v).get(0));
        // The two-argument form drops the base and its following '/', keeping forward slashes.
        assertEquals("a/b.txt", FileUtils.relativePath("/w/a/b.txt", "/w"));
    }

    @Test
    void relativePathFromWorkingFolder() throws Exception {
        String abs = new File("a" + File.separator + "b.txt").getAbsolutePath();
        assertEquals("a" + File.separator + "b.txt", FileUtils.relativePath(abs));
    }

    @Test
    void orderFilesByNameAndBySizeBothWays() throws Exception {
        // The sizes are 3, 1 and 2 bytes, so name order a,b,c differs from size order b,c,a, which
        // is the starting order of v.
        File a = write("o/a.txt", "333");
        File b = write("o/b.txt", "1");
        File c = write("o/c.txt", "22");
        Vector v = FileUtils.getVectorOfFiles(new File[] {b, c, a});
        assertEquals(FileUtils.getVectorOfFiles(new File[] {a, b, c}),
                FileUtils.orderFiles(v, FileUtils.INCREASING, FileUtils.BY_NAME));
        assertEquals(FileUtils.getVectorOfFiles(new File[] {c, b, a}),
                FileUtils.orderFiles(v, FileUtils.DECREASING, FileUtils.BY_NAME));
        assertEquals(FileUtils.getVectorOfFiles(new File[] {b, c, a}),
                FileUtils.orderFiles(v, FileUtils.INCREASING, FileUtils.BY_SIZE));
        assertEquals(FileUtils.getVectorOfFiles(new File[] {a, c, b}),
                FileUtils.orderFiles(v, FileUtils.DECREASING, FileUtils.BY_SIZE));
        assertArrayEquals(new File[] {a, b, c}, FileUtils.getFileArray(FileUtils.orderFiles(v, FileUtils.INCREASING, FileUtils.BY_NAME)));
        // A null vector gives an empty result, not null.
        assertEquals(0, FileUtils.orderFiles(null, FileUtils.INCREASING, FileUtils.BY_SIZE).size());
    }
}
