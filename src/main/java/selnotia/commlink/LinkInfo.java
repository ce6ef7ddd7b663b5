package selnotia.commlink;

/**
 * cs://类型.id/内容// 链接的各部分
 */
public class LinkInfo {
	public String type;
	public String id;
	public String content;

	public LinkInfo() {
	}

	public LinkInfo(String type, String id, String content) {
		this.type = type;
		this.id = id;
		this.content = content;
	}

	@Override
	public String toString() {
		return type + "." + id + "/" + content;
	}
}
