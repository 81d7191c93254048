// Stands in for the backend's good-share (发现) endpoints and its file storage (Tencent COS / VOD on the
// real backend): uploads, post drafts and publishing, post details, the post video feed and the member's posts.
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.reply;

class FindApi {
    static void register(ShopServer s) {
        s.on("uploadCos", r -> ok("key", keep(r, "file")));
        s.on("uploadVod", r -> {
            String key = keep(r, "file");
            Store.Upload u = r.st.uploads.get(key);
            return ok("fileId", key, "mediaUrl", Store.url(key), "fileSize", String.valueOf(u.bytes.length), "mediaName", u.name,
                    "requestId", UUID.randomUUID().toString());
        });
        s.on("saveGoodShare", r -> {
            Store.Member mb = r.member();
            List<String> keys = new ArrayList<>();
            for (JsonObject o : r.list("fileList")) {
                if (!r.st.uploads.containsKey(ShopServer.str(o, "id"))) throw fail("图片不存在，请重新上传");
                keys.add(ShopServer.str(o, "id"));
            }
            Store.GoodShare g = r.st.goodShare(r.p("goodShareId"));
            if (g == null || !g.memberId.equals(mb.id)) g = draft(r.st, mb);
            if (g == null) {
                g = new Store.GoodShare();
                g.id = r.st.nextId();
                g.memberId = mb.id;
                r.st.goodShares.add(g);
            }
            g.status = "1".equals(r.p("status")) ? "1" : "0";
            g.title = r.p("title");
            g.content = r.p("content");
            g.address = r.p("address");
            g.video = r.p("video");
            g.fileId = r.p("fileId");
            g.createTime = Store.now();
            g.fileKeys = keys;
            g.skus.clear();
            for (JsonObject o : r.list("skuList")) g.skus.add(ShopServer.GSON.fromJson(o, Store.ShareSku.class));
            g.coverUrl = g.fileKeys.isEmpty() ? "cover.png" : g.fileKeys.get(0);
            return reply("200", "1".equals(g.status) ? "发布成功" : "已保存草稿");
        });
        s.on("getGoodShareDraft", r -> {
            Store.GoodShare g = draft(r.st, r.member());
            if (g == null) return reply("201", "暂无草稿");
            List<Object> res = new ArrayList<>();
            for (String k : g.fileKeys) res.add(m("url", Store.url(k), "key", k));
            return ok("goodShare", m("id", g.id, "title", g.title, "content", g.content, "address", g.address),
                    "resourcesList", res, "fileId", g.fileId, "videoUrl", g.video, "shareSkuList", skus(g));
        });
        s.on("getGoodShare", r -> {
            Store.GoodShare g = r.st.goodShare(r.p("goodShareId"));
            if (g == null || !"1".equals(g.status)) throw fail("内容不存在");
            List<String> res = new ArrayList<>();
            for (String k : g.fileKeys) res.add(Store.url(k));
            return ok("resourcesList", res, "shareSkuList", skus(g),
                    "goodShare", m("id", g.id, "title", g.title, "content", g.content, "address", g.address, "createTime", g.createTime));
        });
        s.on("getGoodShareResourcesList", r -> {
            Store.Member me = r.memberOrNull();
            List<Store.GoodShare> hits = new ArrayList<>();
            for (Store.GoodShare g : r.st.goodShares) if ("1".equals(g.status) && !g.video.isEmpty()) hits.add(0, g);
            List<Object> list = new ArrayList<>();
            for (Store.GoodShare g : ShopServer.page(hits, r.num("currentPage", 1), HomeApi.PAGE)) {
                Store.Member a = r.st.member(g.memberId);
                list.add(m("goodShareId", g.id, "memberId", a.id, "isCollect", r.st.follows("member", me, a.id) ? 1 : 0,
                        "videoUrl", Store.url(g.video), "coverUrl", Store.url(g.coverUrl), "title", g.title,
                        "nickName", a.nickName, "headPortrait", Store.url(a.headPortrait)));
            }
            return ok("dataSet", m("list", list));
        });
        s.on("getMyGoodShareList", r -> {
            Store.Member mb = r.member();
            List<Object> list = new ArrayList<>();
            for (Store.GoodShare g : r.st.goodShares)
                if (g.memberId.equals(mb.id) && "1".equals(g.status))
                    list.add(0, m("id", g.id, "resourcesUrl", Store.url(g.coverUrl), "content", g.content));
            return ok("goodShareList", list);
        });
    }

    static Store.GoodShare draft(Store st, Store.Member mb) {
        for (Store.GoodShare g : st.goodShares) if (g.memberId.equals(mb.id) && "0".equals(g.status)) return g;
        return null;
    }

    static List<Object> skus(Store.GoodShare g) {
        List<Object> list = new ArrayList<>();
        for (Store.ShareSku k : g.skus)
            list.add(m("skuName", k.skuName, "cnyPrice", k.cnyPrice, "skuPrice", k.skuPrice, "currency", k.currency,
                    "spuId", k.spuId, "fileKey", k.fileKey, "masterResourcesUrl", Store.url(k.fileKey)));
        return list;
    }

    /** Stores the multipart file of a part and answers its key (served at /media/KEY). */
    static String keep(ShopServer.Req r, String part) {
        Store.Upload u = r.files.get(part);
        if (u == null || u.bytes.length == 0) throw fail("请选择文件");
        byte[] b = u.bytes;
        String type = b.length > 8 && b[0] == (byte) 0x89 && b[1] == 'P' ? "image/png"
                : b.length > 8 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 ? "image/jpeg"
                : b.length > 8 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p' ? "video/mp4" : u.contentType;
        String ext = type.startsWith("image/") ? "." + type.substring(6).replace("jpeg", "jpg") : type.equals("video/mp4") ? ".mp4" : "";
        String key = "u" + r.st.nextId() + ext;
        r.st.uploads.put(key, new Store.Upload(u.name, type, b));
        return key;
    }
}
