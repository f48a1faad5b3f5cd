package event

import com.pelmevo.common.common.bean.zhiku.EbookShareClassicSentencesBean

/** Asks the college screen to share an e-book's sentence ([bean]: text, title, author, link). */
class ShareSentenceEvent(val bean: EbookShareClassicSentencesBean? = null)
