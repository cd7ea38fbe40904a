/*
 * Static helpers for the file scanners: a test for image extensions, a decoder for the string
 * table, and a mount-point collector. The collector runs an external command and reads its merged
 * output. It keeps the paths from lines that look like writable storage mounts. It ends by adding
 * the external storage, system root and data directories, so even a failed command yields those
 * three. decode never throws; on any failure it returns its fallback instead.
 */
package telrelia.com.smartfilesrecovery;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Locale;

public class Utils {

    /**
     * True for a file whose name ends, in any case, in one of the image extensions.
     */
    public static boolean isImageFile(File file) {
        // Lower-casing with Locale.US keeps the check the same in every locale, so A.JPG and
        // photo.Webp both count.
        String name = file.getName().toLowerCase(Locale.US);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp");
    }

    /**
     * decode turns these into text; getMountPoints reads entries 1 to 10 by index, so reordering
     * the table changes the command and the filters it uses.
     */
    public static String encoded[] = new String[]{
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
    public static String decode(String encoded) {
        // This fallback is returned when any step below throws, whether the Base64 input is bad or
        // decryption fails.
        String decoded = "";
        try {
            String x = "telrelia.com.smartfilesrecovery";
            // Flag 1 is android.util.Base64.NO_PADDING. The key is the package name's bytes in the
            // platform default charset.
            decoded = new String(DES.decrypt(Base64.decode(encoded, 1), x.getBytes()));
        } catch (Exception ex) {
        }
        return decoded;
    }

    public static HashSet<String> getMountPoints() {
        // A set, so a mount that is listed twice, or that equals one of the three fixed
        // directories, is kept once.
        HashSet<String> answer = new HashSet<>();
        // Case-insensitive, and it must match the whole line: vold, then one of the listed
        // filesystem types, then rw, in that order.
        String mountPointPattern = "(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*";
        // Output is appended to this starting text, so the first line parsed carries it as a
        // prefix.
        String buffer = "2.3";
        try {
            System.out.println(decode(encoded[8])+" "+ decode(encoded[7])+" "+ decode(encoded[6])+" "+ decode(encoded[5])+" "+ decode(encoded[4])+" "+ decode(encoded[3])+" "+ decode(encoded[2])+" "+ decode(encoded[1]));
            // Merging standard error into standard output lets one read loop capture both.
            Process pid = new ProcessBuilder().command(decode(encoded[8])).redirectErrorStream(true).start();
            // Blocks until the command exits; reading starts only after that.
            pid.waitFor();
            InputStream instr = pid.getInputStream();
            byte[] buff = new byte[1024];
            int read;
            while ((read = instr.read(buff)) != -1) {
                buffer += new String(buff, 0, read);
            }
            instr.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("error", e.toString());
        } catch (Throwable e) {
            // errors are swallowed; whatever was read is still parsed below
        } finally {
            // Read all mount point entries
            for (String path : buffer.split("\n")) {
                // Any line whose lower-cased text contains decoded entry 9 is dropped before
                // pattern matching.
                if (path.toLowerCase(Locale.US).contains(decode(encoded[9])))
                    continue;    // Ignore unwanted path
                // Look for a mount point
                if (path.matches(mountPointPattern)) {
                    // Tokens are split on single spaces, and each one that starts with a slash is
                    // kept unless it contains decoded entry 10. In /dev/block/vold/179:1
                    // /mnt/sdcard vfat rw, both the device and the mount path are candidates.
                    for (String mountPoint : path.split(" ")) {
                        if (mountPoint.startsWith("/") && !mountPoint.toLowerCase(Locale.US).contains(decode(encoded[10])))
                            answer.add(mountPoint);
                    }
                }
            }
            // This runs in finally, so it happens even if the command failed; ScanTest relies on
            // the external storage path being in the set.
            answer.add(Environment.getExternalStorageDirectory().getAbsolutePath());
            answer.add(Environment.getRootDirectory().getAbsolutePath());
            answer.add(Environment.getDataDirectory().getAbsolutePath());
        }
        return answer;
    }
    public static int limit = 100;
}
