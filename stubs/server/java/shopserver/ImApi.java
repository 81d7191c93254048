// Stands in for the backend's IM endpoints (Tencent IM accounts on the real backend): the member's IM
// identity and signature, and sendmsg, which sends the member a message from the store's IM account;
// and for the IM service's conversation list that those messages reach.
package shopserver;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.reply;

class ImApi {
    static void register(ShopServer s) {
        s.on("genUserSig", r -> {
            Store.Member mb = null;
            for (Store.Member x : r.st.members) if (x.nickName.equals(r.p("userid"))) mb = x;
            if (mb == null) throw fail("用户不存在");
            String userid = "member" + mb.id;
            StringBuilder sig = new StringBuilder();
            // A keyless SHA-256 hex of the user id with no expiry stands in for the UserSig;
            // Tencent IM's real UserSig is an HMAC-SHA256 token made with the app's secret key and
            // carrying an expiry time.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(("im:" + userid).getBytes("UTF-8"))) sig.append(String.format("%02x", b));
            return ok("userid", userid, "userSig", sig.toString());
        });
        s.on("sendmsg", r -> {
            Store.Member mb = r.member();
            Store.Shop shop = r.st.shop(r.p("shopId"));
            if (shop == null || shop.imAccount.isEmpty()) throw fail("很抱歉，商家不在线");
            Store.ImMessage msg = new Store.ImMessage();
            msg.from = shop.imAccount;
            msg.fromName = shop.storeName;
            msg.to = "member" + mb.id;
            msg.text = "您好，欢迎光临" + shop.storeName;
            r.st.imMessages.add(msg);
            return reply("200", "已联系商家");
        });
        // Not the backend's: the IM service's conversation list of one IM user (the TUIKit stand-in
        // reads it through http://im.shop.example/), one per sender with its last message.
        s.on("imConversations", r -> {
            Map<String, Object> byPeer = new LinkedHashMap<>();
            for (Store.ImMessage x : r.st.imMessages)
                if (x.to.equals(r.p("userid"))) byPeer.put(x.from, m("id", x.from, "name", x.fromName, "text", x.text));
            return ok("list", new ArrayList<>(byPeer.values()));
        });
    }
}
