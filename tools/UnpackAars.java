/*
 * Reads each AAR as a zip stream and never extracts it whole: a jar found inside is read as a
 * second zip stream nested in the first, and its files are copied into the one shared classes
 * folder, so a later AAR overwrites an earlier file at the same path. Resources instead go under a
 * folder named after their AAR, so equal res/ paths from two AARs don't clash.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step, run by the JDK alone: Maven puts no AAR on a class path, so this unpacks each AAR in
 * args[0]. The contents of its classes.jar and libs/*.jar go into args[1]. With more arguments,
 * its res/ goes into args[2]/NAME/res for aapt, and the folder args[3], where aapt writes R, is
 * made.
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path classes = Paths.get(args[1]);
        // The R folder needs four arguments and the res/ copy needs three; with only two, just the
        // classes are unpacked.
        if (args.length > 3) {
            Files.createDirectories(Paths.get(args[3]));
        }
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(Paths.get(args[0]), "*.aar")) {
            for (Path aar : aars) {
                // Only a trailing .aar is cut, so lib-1.2.aar gives the folder lib-1.2.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                    for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            unpackJar(zip, classes);
                        } else if (args.length > 2 && n.startsWith("res/") && !e.isDirectory()) {
                            write(zip, Paths.get(args[2], name, n));
                        }
                    }
                }
            }
        }
    }

    // Reads the jar from the AAR's stream without closing it.
    private static void unpackJar(InputStream in, Path to) throws IOException {
        // The nested stream reads only the current AAR entry's bytes; closing it would also close
        // the AAR's stream and end the outer loop.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // Every jar has its own META-INF and all jars share one folder, so manifest and
            // signature files are left out rather than overwriting each other.
            if (!e.isDirectory() && !e.getName().startsWith("META-INF/")) {
                write(jar, to.resolve(e.getName()));
            }
        }
    }

    private static void write(InputStream in, Path file) throws IOException {
        Files.createDirectories(file.getParent());
        // Files.copy reads to the end of the current zip entry; REPLACE_EXISTING lets duplicate
        // entries and a second run overwrite instead of throwing FileAlreadyExistsException.
        Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
    }
}
