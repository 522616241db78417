// Stands in for the backend's user-page services: the avatar image (PlatformAPI Avatar) a signed-in session asks for.
package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import static backend.StubServer.fail;
import static backend.StubServer.find;
import static backend.StubServer.str;

/** Seed: Avatars {UserID, Color}; a user without one has no image (404, the app shows the initials). */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(StubServer s) {
        // MISACommon.getAvatarUrl / ContextCommon.getUrlAvatar: ?avatarID=&width=&height=, with the x-sessionid header
        s.route("GET", "/APIS/PlatformAPI/api/Avatar", c -> {
            JsonObject avatar = find(s.list("Avatars"), "UserID", c.query("avatarID"));
            if (avatar == null) {
                c.status = 404;
                return fail(404, 0, "No avatar");
            }
            int w = size(c.query("width")), h = size(c.query("height"));
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.decode(str(avatar, "Color")));
            g.fillOval(0, 0, w, h);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        });
    }

    private static int size(String value) {
        try {
            return Math.max(1, Math.min(1000, Integer.parseInt(value)));
        } catch (NumberFormatException e) {
            return 150;
        }
    }
}
