/*
 * Part of the backend stand-in (see StandInServer): searching channels (lbbs/kind_search) and posts
 * (lbbs/post_search2) by a keyword in their titles, publishing a trade post (lbbs/new_post_plus, kept
 * in LbbsActions with its price, count and pictures) and a user's favourites (lbbs/bbs_acts, the
 * favourites LbbsActions keeps).
 */
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchActions {

    private static final Pattern IMAGE = Pattern.compile("\\[img:(\\w+)\\]");

    void register(StandInServer server) {
        server.on("lbbs/kind_search", this::searchKinds);
        server.on("lbbs/post_search2", this::searchPosts);
        server.on("lbbs/new_post_plus", this::newPost);
        server.on("lbbs/bbs_acts", this::favourites);
    }

    private static String keyword(StandInRequest request) {
        String title = request.fields.getOrDefault("title", "").trim();
        if (title.isEmpty()) {
            throw new ActionFailure(200, "请输入关键字");
        }
        return title;
    }

    private Object searchKinds(StandInRequest request) {
        String title = keyword(request);
        request.require("app_kind");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> channel : ChannelActions.shared().all()) {
            if (((String) channel.get("title")).contains(title)) {
                found.add(channel);
            }
        }
        return StandInServer.page(found, Integer.parseInt(request.require("begin")), Integer.parseInt(request.require("plen")), "kind_list");
    }

    @SuppressWarnings("unchecked")
    private Object searchPosts(StandInRequest request) {
        String title = keyword(request);
        request.require("app_kind");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> post : LbbsActions.shared().posts()) {
            if (((String) post.get("subject")).contains(title)) {
                found.add(post);
            }
        }
        Map<String, Object> result = (Map<String, Object>) HomeActions.page(found, Integer.parseInt(request.require("begin")),
                Integer.parseInt(request.require("plen")), request.query.get("s_udid"));
        result.put("post_list", result.remove("list"));
        return result;
    }

    private Object newPost(StandInRequest request) {
        String uid = request.require("uid");
        String kindId = request.require("kind_id");
        String subject = request.require("subject");
        LbbsActions lbbs = LbbsActions.shared();
        String id = lbbs.addPost(uid, subject, request.require("content"));
        Map<String, Object> post = lbbs.post(id);
        post.put("kind_id", kindId);
        post.put("kind", ChannelActions.shared().channel(kindId).getOrDefault("title", post.get("kind")));
        post.put("k_status", ChannelActions.shared().channel(kindId).getOrDefault("k_status", 0));
        post.put("pay_value", request.fields.get("pay_value"));
        post.put("post_num", Integer.parseInt(request.fields.getOrDefault("post_num", "0")));
        List<String> images = images(request.fields.getOrDefault("img_ids", ""));
        if (!images.isEmpty()) {
            post.put("img_list", images);
        }
        Map<String, Object> result = UserActions.reward(uid, 5, 2, "发帖");
        result.put("post_id", id);
        return result;
    }

    /** The picture ids of a post's [img:id] tags. */
    static List<String> images(String tags) {
        List<String> images = new ArrayList<>();
        Matcher matcher = IMAGE.matcher(tags);
        while (matcher.find()) {
            images.add(matcher.group(1));
        }
        return images;
    }

    private Object favourites(StandInRequest request) {
        String uid = request.require("uid");
        request.require("op");
        LbbsActions lbbs = LbbsActions.shared();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : lbbs.posts()) {
            String postId = (String) post.get("post_id");
            if (lbbs.isFavourite(postId, uid)) {
                Map<String, Object> act = new LinkedHashMap<>();
                act.put("post_id", postId);
                act.put("kind_id", post.get("kind_id"));
                act.put("uid", uid);
                act.put("owner_uid", post.get("uid"));
                act.put("owner_name", post.get("user_name"));
                act.put("subject", post.get("subject"));
                act.put("img_id", "0");
                act.put("create_time", post.get("create_time"));
                list.add(act);
            }
        }
        return StandInServer.page(list, Integer.parseInt(request.require("index")), Integer.parseInt(request.require("size")), "list");
    }
}
