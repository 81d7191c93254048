// Stands in for the backend's IM endpoints (Tencent IM accounts in the original): the member's IM
// identity and signature, and the check that a store can be messaged.
package shopserver;

import java.security.MessageDigest;

import static shopserver.ShopServer.fail;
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
            for (byte b : MessageDigest.getInstance("SHA-256").digest(("im:" + userid).getBytes("UTF-8"))) sig.append(String.format("%02x", b));
            return ok("userid", userid, "userSig", sig.toString());
        });
        s.on("sendmsg", r -> {
            r.member();
            Store.Shop shop = r.st.shop(r.p("shopId"));
            if (shop == null || shop.imAccount.isEmpty()) throw fail("很抱歉，商家不在线");
            return reply("200", "已联系商家");
        });
    }
}
