/*
 * Stand-in for the channel SDK (com.ssjj.fnsdk), a sign-in, billing and online-services SDK that
 * is not rebuilt here: written from its callers in this project, with only what they call.
 */
package com.ssjj.fnsdk.core.share;

public class FNShareFactory {

	private static FNShareItem create(String type, String title, String content, String url, String imagePath) {
		FNShareItem item = new FNShareItem();
		item.type = type;
		item.title = title;
		item.content = content;
		item.url = url;
		item.imagePath = imagePath;
		return item;
	}

	public static FNShareItem createLink(String title, String content, String url, String imagePath) {
		return create("link", title, content, url, imagePath);
	}

	public static FNShareItem createImage(String imagePath) {
		return create("image", null, null, null, imagePath);
	}

	public static FNShareItem createText(String content) {
		return create("text", null, content, null, null);
	}

	public static FNShareItem createImageWithText(String imagePath, String content) {
		return create("imageWithText", null, content, null, imagePath);
	}
}
