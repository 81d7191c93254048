// Stands in for the backend's member endpoints: SMS login, profile, messages, follows, addresses.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.reply;

class MemberApi {
    static final long SMS_VALID_MS = 5 * 60 * 1000;

    static void register(ShopServer s) {
        s.on("sendSms", r -> {
            String phone = r.p("phone");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            String code = String.format("%06d", new Random().nextInt(1000000));
            r.st.smsCodes.put(phone, code);
            r.st.smsTimes.put(phone, System.currentTimeMillis());
            // The code only goes to this server's console, and no text message reaches the phone.
            System.out.println("[shopserver] SMS code for " + phone + ": " + code);
            return reply("200", "验证码已发送");
        });
        s.on("login", r -> {
            String phone = r.p("phone");
            String code = r.st.smsCodes.get(phone);
            Long at = r.st.smsTimes.get(phone);
            if (code == null || !code.equals(r.p("code")) || System.currentTimeMillis() - at > SMS_VALID_MS)
                throw fail("验证码错误或已失效");
            r.st.smsCodes.remove(phone);
            Store.Member mb = null;
            for (Store.Member x : r.st.members) if (phone.equals(x.phone)) mb = x;
            if (mb == null) {
                mb = new Store.Member();
                mb.id = r.st.nextId();
                mb.phone = phone;
                mb.nickName = "用户" + phone.substring(7) + (nickTaken(r.st, "用户" + phone.substring(7)) ? mb.id : "");
                mb.headPortrait = "avatar.png";
                r.st.members.add(mb);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            r.st.tokens.put(token, mb.id);
            return reply("200", "登录成功", "token", token,
                    "member", m("id", mb.id, "phone", mb.phone, "nickName", mb.nickName, "headPortrait", Store.url(mb.headPortrait)));
        });
        s.on("getMbMsg", r -> {
            Store.Member mb = r.member();
            List<Object> msgs = new ArrayList<>();
            for (Store.Message x : r.st.messages)
                if (x.memberId.isEmpty() || x.memberId.equals(mb.id))
                    msgs.add(0, m("pushTitle", x.pushTitle, "pushMsg", x.pushMsg, "createTime", x.createTime));
            return ok("msgs", msgs);
        });
        s.on("reviseNickName", r -> {
            Store.Member mb = r.member();
            String nick = r.p("nickName").trim();
            if (nick.isEmpty() || nick.length() > 16) throw fail("昵称长度应为1-16个字符");
            if (!nick.equals(mb.nickName) && nickTaken(r.st, nick)) throw fail("该昵称已被使用");
            mb.nickName = nick;
            return reply("200", "修改成功");
        });
        s.on("reviseProfilePhoto", r -> {
            Store.Member mb = r.member();
            mb.headPortrait = FindApi.keep(r, "headImage");
            return reply("200", "修改成功", "headPortrait", Store.url(mb.headPortrait));
        });
        s.on("getMyCollect", r -> {
            Store.Member mb = r.member();
            String kind = "1".equals(r.p("type")) ? "shop" : "2".equals(r.p("type")) ? "probe" : "member";
            List<Object> list = new ArrayList<>();
            for (String f : r.st.follows) {
                String[] p = f.split("\\|");
                if (!p[0].equals(kind) || !p[1].equals(mb.id)) continue;
                if (kind.equals("shop")) {
                    Store.Shop x = r.st.shop(p[2]);
                    list.add(m("id", x.id, "logo", Store.url(x.logo), "name", x.storeName));
                } else if (kind.equals("probe")) {
                    Store.ProbeShop x = r.st.probeShop(p[2]);
                    list.add(m("id", x.id, "logo", Store.url(x.logo), "name", x.probeName));
                } else {
                    Store.Member x = r.st.member(p[2]);
                    list.add(m("id", x.id, "logo", Store.url(x.headPortrait), "name", x.nickName));
                }
            }
            return ok("collectList", list);
        });
        s.on("getShopCollectStatus", r -> ok("isCollect", r.st.follows("shop", r.member(), r.p("shopId")) ? 1 : 0));
        s.on("saveShopCollect", r -> {
            Store.Shop shop = r.st.shop(r.p("shopId"));
            if (shop == null) throw fail("店铺不存在");
            shop.fans += follow(r, "shop", shop.id);
            return reply("200", "0".equals(r.p("isCollect")) ? "关注成功" : "已取消关注");
        });
        s.on("saveFans", r -> {
            Store.Member other = r.st.member(r.p("memberId"));
            if (other == null) throw fail("用户不存在");
            if (other.id.equals(r.member().id)) throw fail("不能关注自己");
            follow(r, "member", other.id);
            return reply("200", "0".equals(r.p("isCollect")) ? "关注成功" : "已取消关注");
        });
        s.on("getAddressList", r -> {
            Store.Member mb = r.member();
            List<Object> list = new ArrayList<>();
            for (Store.Address a : r.st.addresses) if (a.memberId.equals(mb.id)) list.add(address(a));
            return ok("addressList", list);
        });
        s.on("getAddress", r -> {
            Store.Address a = r.st.address(r.p("addressId"));
            if (a == null) throw fail("地址不存在");
            return ok("address", address(a));
        });
        s.on("saveMemberAddress", r -> {
            Store.Member mb = r.member();
            for (String k : new String[]{"name", "mobile", "province", "city", "area", "detailAdd"})
                if (r.p(k).trim().isEmpty()) throw fail("请填写完整的地址信息");
            Store.Address a = r.st.address(r.p("addressId"));
            if (a == null || !a.memberId.equals(mb.id)) {
                a = new Store.Address();
                a.id = r.st.nextId();
                a.memberId = mb.id;
                r.st.addresses.add(a);
            }
            a.name = r.p("name");
            a.mobile = r.p("mobile");
            a.province = r.p("province");
            a.city = r.p("city");
            a.area = r.p("area");
            a.detailAdd = r.p("detailAdd");
            return reply("200", "保存成功");
        });
    }

    static boolean nickTaken(Store st, String nick) {
        for (Store.Member x : st.members) if (nick.equals(x.nickName)) return true;
        return false;
    }

    /** Follows (isCollect "0", the state before the tap) or unfollows ("1"); answers the change of the count. */
    static int follow(ShopServer.Req r, String kind, String targetId) {
        String key = kind + "|" + r.member().id + "|" + targetId;
        if ("0".equals(r.p("isCollect"))) return r.st.follows.add(key) ? 1 : 0;
        return r.st.follows.remove(key) ? -1 : 0;
    }

    static Map<String, Object> address(Store.Address a) {
        return m("id", a.id, "name", a.name, "mobile", a.mobile, "province", a.province, "city", a.city, "area", a.area, "detailAdd", a.detailAdd);
    }
}
