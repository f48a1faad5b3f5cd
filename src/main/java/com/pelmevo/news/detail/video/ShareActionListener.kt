/*
 * Implements the share popup's news action listener interface with an empty body.
 */
package com.pelmevo.news.detail.video

import com.common.jgpushlib.share.SharePopView

class ShareActionListener : SharePopView.NewsActionListener
