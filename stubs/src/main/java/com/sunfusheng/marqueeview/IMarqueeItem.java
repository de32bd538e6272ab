// Stand-in for MarqueeView (com.sunfusheng.marqueeview), which is not served here: only the members this project calls.
package com.sunfusheng.marqueeview;

/** An item that a marquee shows as its text. */
public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
