package telrelia.com.smartfilesrecovery;

import java.io.File;
import java.util.Locale;

public class Utils {

    /**
     * True for a file whose name ends, in any case, in one of the image extensions.
     */
    public static boolean isImageFile(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp");
    }

    /**
     * Read only through decode; an entry that fails to decrypt becomes an empty string.
     */
    public static java.lang.String encoded[] = new java.lang.String[]{
            "hm+rh7Ztxrw=",
            "6c5e9lUyL8o=",
            "aah+a7EdFuA=",
            "32lkJZPb2gqqdfgieUgdoA==",
            "SfYAlLKlOAM=",
            "u20z4bmZHkA=",
            "GvybyhO4CSQ=",
            "7z63YuObWdaNZqeoXZf3C2WMQ0iB2eDERkPOi5ouYlEELTgX6SqWghH6xyt1YY7jG9Q/WIWySx4=",
            "bIEUQPAYQIA=",
            "vn2E9WISPdg=",
            "uXgF97JlScM=",
            "5RtC1SSHstZhNx5o5dJJenfmf37Xwxr0"

    };

    // Base64-decodes and DES-decrypts a string, keyed with the package name; empty on failure
    public static java.lang.String decode(java.lang.String encoded) {
        java.lang.String decoded = "";
        try {
            java.lang.String x = "telrelia.com.smartfilesrecovery";
            decoded = new java.lang.String(DES.decrypt(Base64.decode(encoded, 1), x.getBytes()));
        } catch (java.lang.Exception ex) {
        }
        return decoded;
    }

    /**
     * Runs an external command, keeps output lines that look like a read-write vold mount of a
     * listed filesystem, and always adds the external storage, system root and data directories.
     */
    public static java.util.HashSet<String> getMountPoints() {
        java.util.HashSet<java.lang.String> answer = new java.util.HashSet<>();
        java.lang.String mountPointPattern = "(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*";
        // The buffer starts non-empty, so the first output line carries this prefix; such a line
        // still parses only if it matches the pattern.
        java.lang.String buffer = "2.3";
        try {
            System.out.println(decode(encoded[8])+" "+ decode(encoded[7])+" "+ decode(encoded[6])+" "+ decode(encoded[5])+" "+ decode(encoded[4])+" "+ decode(encoded[3])+" "+ decode(encoded[2])+" "+ decode(encoded[1]));
            java.lang.Process pid = new java.lang.ProcessBuilder().command(decode(encoded[8])).redirectErrorStream(true).start();
            // Waiting before reading means a command with large output can block once its pipe
            // fills.
            pid.waitFor();
            java.io.InputStream instr = pid.getInputStream();
            byte[] buff = new byte[1024];
            int read;
            while ((read = instr.read(buff)) != -1) {
                buffer += new java.lang.String(buff, 0, read);
            }
            instr.close();
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            android.util.Log.d("error", e.toString());
        } catch (java.lang.Throwable e) {
            // errors are swallowed; whatever was read is still parsed below
        } finally {
            // Read all mount point entries
            for (java.lang.String path : buffer.split("\n")) {
                // A lowercase substring match; any line containing the decoded term is skipped
                // entirely.
                if (path.toLowerCase(java.util.Locale.US).contains(decode(encoded[9])))
                    continue;    // Ignore unwanted path
                // Look for a mount point
                if (path.matches(mountPointPattern)) {
                    // Every space-separated token starting with "/" is kept, so both device and
                    // mount paths can be added.
                    for (java.lang.String mountPoint : path.split(" ")) {
                        if (mountPoint.startsWith("/") && !mountPoint.toLowerCase(java.util.Locale.US).contains(decode(encoded[10])))
                            answer.add(mountPoint);
                    }
                }
            }
            // Added in finally, so these three paths are returned even if the command fails.
            answer.add(android.os.Environment.getExternalStorageDirectory().getAbsolutePath());
            answer.add(android.os.Environment.getRootDirectory().getAbsolutePath());
            answer.add(android.os.Environment.getDataDirectory().getAbsolutePath());
        }
        return answer;
    }
    public static int limit = 100;
}
