/*
 * The API server stand-in's document library and e-book endpoints: a document's pages to read
 * (ImagePagerActivity: ImagePagerBean, its pages as pictures under files/), an e-book's detail
 * (EBookDetailActivity: CollegeMainBean.CollegeMainListBean.EBook, with the user's collection mark
 * and what the user may do: status 1 read, 5 buy only) and the book's text the detail downloads
 * for the reader (books/ID.txt); the lists of the VIP benefits path (vipData6_benefits): the Q&A
 * topics ("bwbdList", list items of type 1016 with "areaData") and the featured knowledge points
 * ("knowledges", KnowledgeBean rows) and the recommended documents ("kjrb", "jpkc", "sdbg": items of type 1001
 * with "docData"), paged by loadMore; the user's bookshelf (BookShelfActivity:
 * TypeBaseBean of TypeBean rows holding "ebookData", paged by loadMore, "-1" after the last page); the
 * Q&A list of the zhiku module (shareKu_qaList: the same topics with their title, desc and cover on the row); a
 * document's detail for the zhiku reader (shareKu_docDetails: DocDetailsBean, VIP documents priced and cut at their
 * pay point unless bought) and the documents of a label (shareKu_labedoc, the zone list); the documents' read ranking
 * (vipData6_benefits docRank, ZhikuRankListActivity); the e-books' categories (ebookCategory: ZhongshuoHaoColumBean,
 * two second-level categories) and a category's e-books (sch6_ebookListByCate: rows of type 10007 with "ebookData");
 * the documents' categories (docCategories, FileClassificationActivity) and a category's documents (shareKu_doclist);
 * a zone's documents for the zhiku module (shareKu_areaDocList, TopicDocListActivity); a video zone (labelListAlt);
 * a document zone (labelList, WkzqDetailActivity); the video classes (type 2) and a video class's videos (classifiedList);
 * the library's zones (pagedList, ZhuanquFragment) and videos (videoList, MyVideoFragment).
 */
package com.pelmevo.stubserver;

import com.pelmevo.stubserver.StubServer.Reply;
import com.pelmevo.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class LibraryEndpoints {
    private LibraryEndpoints() {
    }

    /** ApiService.getDocRead: docid (or periodicalid), page, bookId. */
    static final String DOC_READ = "appserver/phone/shareKu_docread.xhtml";
    /** ZhikuService.docDetails (DocDetailsActivity): docId, pageIndex. */
    static final String DOC_DETAILS = "appserver/phone/shareKu_docDetails.xhtml";
    /** ApiService.getLabelDocs (ZhikuAreaDetailListActivity): labelid, refresh, loadMore. */
    static final String LABEL_DOCS = "appserver/phone/shareKu_labedoc.xhtml";
    /** ApiService.getShareKuDocList (ZhikuLabelDocListFragment): classification, refresh, loadMore, type. */
    static final String DOC_LIST = "appserver/phone/shareKu_doclist.xhtml";
    /** ZhikuService.areaDocList (TopicDocListActivity): areaId (a label), refresh, loadMore. */
    static final String AREA_DOC_LIST = "appserver/phone/shareKu_areaDocList.xhtml";
    /** ApiRequests.loadLabelListAlt (VideoAreaActivity, FilePaths URL_CODE_107): labelid, page, pushtime. */
    static final String LABEL_VIDEOS = "appserver/phone/labelListAlt.xhtml";
    /** ApiRequests.loadLabelList (WkzqDetailActivity, FilePaths URL_CODE_67): labelid, page, pushtime. */
    static final String LABEL_LIST = "appserver/phone/labelList.xhtml";
    /** ZhuanquFragment (nohttp ApiRequests.loadPagedList, pagedListUrl): page, pushtime, type. */
    static final String PAGED_LIST = "appserver/phone/pagedList.xhtml";
    /** MyVideoFragment (nohttp ApiRequests.loadVideoList, videoListUrl): classification, order, pushtime, page. */
    static final String VIDEO_LIST = "appserver/phone/videoList.xhtml";
    /** The video classes (ClassificationActivity of type 2): a head and its two labels. */
    static final int VIDEO_CLASS = 81;
    /** FileClassificationActivity (FilePaths.ApiUrls.ct): catelogId. */
    static final String DOC_CATEGORIES = "appserver/phone/docCategories.xhtml";
    /** ClassificationActivity (healthcare ApiRequests.loadType, request 95): type (1 documents). */
    static final String TYPES = "appserver/phone/type.xhtml";
    /** FileListClassificationActivity (ApiRequests.loadClassifiedList, request 89): classification, order, page. */
    static final String CLASSIFIED_LIST = "appserver/phone/classifiedList.xhtml";
    /** The price of a VIP document (onlyvip 1) and the pages it shows before it is bought. */
    static final double DOC_PRICE = 9.9;
    static final int DOC_PAY_POINT = 1;
    /** ApiService.getEbookDetail: bookId. */
    static final String EBOOK_DETAIL = "appserver/phone/sch6_ebookDetail.xhtml";
    /** The e-books' text files the detail screen downloads (ebookUrl). */
    static final String BOOK_FILES = "books/*";
    /** ApiService.getVipBenefits / getVipKnowledgeBenefits: benefits (the list), moduleId, refresh, loadMore. */
    static final String BENEFITS = "appserver/phone/vipData6_benefits.xhtml";
    /** ZhikuService.qaList (QAListActivity): listType, categoryId, pageNo, keyword. */
    static final String QA_LIST = "appserver/phone/shareKu_qaList.xhtml";
    /** EbookClassificationListActivity (FilePaths.ebookCategoryUrl): catelogId. */
    static final String EBOOK_CATEGORY = "appserver/phone/ebookCategory.xhtml";
    /** ApiService.getEbookListByCategory: catelogId, refresh, loadMore, type, banjiId, source. */
    static final String EBOOK_LIST_BY_CATE = "appserver/phone/sch6_ebookListByCate.xhtml";
    /** The e-books' second-level categories: an odd bookId is in the first, an even one in the second. */
    static final int EBOOK_CATE_1 = 601;
    static final int EBOOK_CATE_2 = 602;
    /** The list item type of an e-book. */
    static final int TYPE_EBOOK = 10007;
    /** ApiService.getBookShelf: refresh, loadMore. */
    static final String BOOK_SHELF = "appserver/phone/sch6_bookShelf.xhtml";
    /** ApiService.getEbookReadHistory (EBookReadHistoryListActivity): refresh, loadMore. */
    static final String READ_HISTORY = "appserver/phone/sch5_ebookReadHistory.xhtml";
    /** The list item type of an e-book read (EBookReadProvider). */
    static final int TYPE_EBOOK_READ = 1014;
    /** The e-book reader's page (ReadBookTestActivity: ServerConfig.baseUrl(), the book's id after "id="). */
    static final String EBOOK_READER = "z/ebook/read.html";
    /** The list item type of a Q&A topic (ZhikuTopicProvider). */
    static final int TYPE_QA_AREA = 1016;
    /** The list item type of a document (ZhikuDocItemProvider). */
    static final int TYPE_DOC = 1001;
    /** Pages of a document. */
    static final int DOC_PAGES = 3;

    static void register(StubServer server) {
        server.route(DOC_READ, LibraryEndpoints::docRead)
                .route(DOC_DETAILS, LibraryEndpoints::docDetails)
                .route(LABEL_DOCS, LibraryEndpoints::labelDocs)
                .route(EBOOK_DETAIL, LibraryEndpoints::ebookDetail)
                .route(BOOK_FILES, LibraryEndpoints::bookFile)
                .route(BENEFITS, LibraryEndpoints::benefits)
                .route(BOOK_SHELF, (req, store) -> bookShelf(req, store, null))
                .route(READ_HISTORY, (req, store) -> bookShelf(req, store, TYPE_EBOOK_READ))
                .route(EBOOK_READER, LibraryEndpoints::readerPage)
                .route(EBOOK_CATEGORY, LibraryEndpoints::ebookCategory)
                .route(EBOOK_LIST_BY_CATE, LibraryEndpoints::ebookListByCate)
                .route(QA_LIST, LibraryEndpoints::qaList)
                .route(DOC_CATEGORIES, LibraryEndpoints::docCategories)
                .route(DOC_LIST, (req, store) -> labelDocs(req, store, req.getInt("classification", 0)))
                .route(LABEL_VIDEOS, LibraryEndpoints::labelVideos)
                .route(LABEL_LIST, LibraryEndpoints::labelList)
                .route(PAGED_LIST, LibraryEndpoints::zones)
                .route(VIDEO_LIST, LibraryEndpoints::classifiedList)
                .route(TYPES, LibraryEndpoints::types)
                .route(CLASSIFIED_LIST, LibraryEndpoints::classifiedList)
                .route(AREA_DOC_LIST, (req, store) -> labelDocs(req, store, req.getInt("areaId", 0)));
    }

    private static Map<String, Object> find(StubStore store, String table, String key, int id) {
        for (Map<String, Object> row : store.table(table)) {
            if (String.valueOf(id).equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    /**
     * A document's pages; a VIP document (onlyvip 1) is priced, paid per document from its pay point (the page after
     * the free ones) and bought when the "docOrders" table holds it. A document not in the data set answers code 1.
     */
    private static Object docRead(Req req, StubStore store) {
        int id = req.getInt("docid", req.getInt("periodicalid", 0));
        Map<String, Object> doc = find(store, "docs", "docId", id);
        if (doc == null) {
            return Reply.fail(1, "文档不存在");
        }
        boolean paid = Integer.valueOf(1).equals(doc.get("onlyvip"));
        Map<String, Object> d = docPages(req, doc, id, DOC_PAGES);
        d.put("isbuy", !paid || find(store, "docOrders", "docId", id) != null);
        d.put("payOperation", paid ? 2 : 0);   // 2: pay per document
        d.put("paypoint", paid ? DOC_PAY_POINT + 1 : 0);
        Map<String, Object> reply = Reply.ok();
        reply.put("datas", d);
        return reply;
    }

    /**
     * A document's detail for the zhiku reader: a free document (or one in the "docOrders" table, bought) with all
     * its pages, a VIP one (onlyvip 1) unbought with its price and the pages before its pay point; the page it was
     * left at is not kept here (readPageNumber 0). A document not in the data set answers code 1.
     */
    private static Object docDetails(Req req, StubStore store) {
        int id = req.getInt("docId", 0);
        Map<String, Object> doc = find(store, "docs", "docId", id);
        if (doc == null) {
            return Reply.fail(1, "文档不存在");
        }
        boolean paid = Integer.valueOf(1).equals(doc.get("onlyvip"));
        boolean bought = !paid || find(store, "docOrders", "docId", id) != null;
        Map<String, Object> d = docPages(req, doc, id, bought ? DOC_PAGES : DOC_PAY_POINT);
        d.put("onlyvip", doc.get("onlyvip"));
        d.put("isbuy", bought);
        d.put("hasAuth", bought);
        d.put("paypoint", paid ? DOC_PAY_POINT : 0);
        return Reply.data(d);
    }

    /**
     * The head both document readers show (name, format, reads, price, share) and the first {@code shown} of its
     * pages as pictures under files/; a VIP document (onlyvip 1) is priced.
     */
    private static Map<String, Object> docPages(Req req, Map<String, Object> doc, int id, int shown) {
        List<Map<String, Object>> pages = new ArrayList<>();
        for (int i = 1; i <= shown; i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("pagenum", i);
            p.put("url", req.base() + "files/doc_" + id + "_p" + i + ".png");
            pages.add(p);
        }
        boolean paid = Integer.valueOf(1).equals(doc.get("onlyvip"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", id);
        d.put("name", doc.get("name"));
        d.put("desc", doc.get("desc"));
        d.put("docformat", doc.get("docformat"));
        d.put("readCount", String.valueOf(doc.get("readCount")));
        d.put("price", paid ? DOC_PRICE : 0);
        d.put("priceText", paid ? "¥" + DOC_PRICE : "免费");
        d.put("pagetotal", DOC_PAGES);
        d.put("readPageNumber", 0);
        d.put("collected", false);
        d.put("shareTitle", doc.get("name"));
        d.put("shareUrl", req.base() + "h5/doc_" + id + ".html");
        d.put("pages", pages);
        return d;
    }

    /** The documents of a label (a zone of the library), as list items of type 1001; the label's title heads them. */
    private static Object labelDocs(Req req, StubStore store) {
        return labelDocs(req, store, req.getInt("labelid", 0));
    }

    @SuppressWarnings("unchecked")
    private static Object labelDocs(Req req, StubStore store, int label) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String title = "";
        for (Map<String, Object> doc : store.table("docs")) {
            for (Map<String, Object> l : (List<Map<String, Object>>) doc.get("docLabels")) {
                if (String.valueOf(label).equals(String.valueOf(l.get("cid")))) {
                    title = String.valueOf(l.get("title"));
                    Map<String, Object> d = new LinkedHashMap<>(doc);
                    d.put("imageUrl", req.base() + doc.get("imageUrl"));
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", doc.get("docId"));
                    item.put("type", TYPE_DOC);
                    item.put("docData", d);
                    rows.add(item);
                }
            }
        }
        StubServer.Page page = StubServer.Page.of(rows, req);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", title);
        d.put("desc", "共" + rows.size() + "篇文档");
        d.put("imgUrl", "");
        d.put("datas", page.items);
        d.put("loadMore", page.next.isEmpty() ? "-1" : page.next);
        d.put("refresh", "0");
        return Reply.data(d);
    }

    /** An e-book's detail, read as a txt book from books/ID.txt; a book not in the data set answers code 1. */
    private static Object ebookDetail(Req req, StubStore store) {
        int id = req.getInt("bookId", 0);
        Map<String, Object> book = find(store, "ebooks", "bookId", id);
        if (book == null) {
            return Reply.fail(1, "电子书不存在");
        }
        Map<String, Object> d = new LinkedHashMap<>(book);
        d.put("imgurl", req.base() + book.get("imgurl"));
        d.put("docId", id);
        d.put("ebookType", "txt");
        d.put("ebookUrl", req.base() + "books/" + id + ".txt");
        d.put("ebookPress", "人民卫生出版社");
        d.put("publisher", "人民卫生出版社");
        d.put("publicationTime", "2025-06");
        d.put("recommendations", book.get("title") + "：编辑推荐");
        d.put("status", 1);
        d.put("canRead", "1");
        d.put("collectionStatus", 2);
        d.put("shareTitle", book.get("title"));
        d.put("shareUrl", req.base() + "h5/ebook_" + id + ".html");
        return Reply.data(d);
    }

    /** A book's text file (bookText). */
    private static Object bookFile(Req req, StubStore store) {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1).replace(".txt", "");
        Map<String, Object> book = null;
        try {
            book = find(store, "ebooks", "bookId", Integer.parseInt(name));
        } catch (NumberFormatException ignored) {
            // not a book's file name
        }
        if (book == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/plain;charset=UTF-8")
                .setBody(bookText(book));
    }

    /** A book's text: its title and two chapters. */
    private static String bookText(Map<String, Object> book) {
        return book.get("title") + "\n\n第一章 概述\n" + book.get("desc") + "\n\n第二章 要点\n" + book.get("title") + "的要点。\n";
    }

    /** A list of the benefits path; one the data set has not answers code 1. */
    private static Object benefits(Req req, StubStore store) {
        String list = req.get("benefits", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        String title;
        if ("bwbdList".equals(list)) {
            title = "百问百答";
            for (Map<String, Object> a : store.table("qaAreas")) {
                Map<String, Object> area = new LinkedHashMap<>(a);
                area.put("imgUrl", req.base() + a.get("imgUrl"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", TYPE_QA_AREA);
                item.put("id", a.get("id"));
                item.put("areaData", area);
                rows.add(item);
            }
        } else if ("knowledges".equals(list)) {
            title = "精选知识点";
            for (Map<String, Object> k : store.table("knowledges")) {
                Map<String, Object> point = new LinkedHashMap<>(k);
                point.put("imgUrl", req.base() + k.get("imgUrl"));
                point.put("url", req.base() + k.get("url"));
                rows.add(point);
            }
        } else if ("kjrb".equals(list) || "jpkc".equals(list) || "sdbg".equals(list)) {
            title = "推荐文档";
            for (Map<String, Object> doc : store.table("docs")) {
                Map<String, Object> d = new LinkedHashMap<>(doc);
                d.put("imageUrl", req.base() + doc.get("imageUrl"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", doc.get("docId"));
                item.put("type", TYPE_DOC);
                item.put("docData", d);
                rows.add(item);
            }
        } else if ("docRank".equals(list)) {
            title = "文档阅读排行";
            List<Map<String, Object>> docs = new ArrayList<>(store.table("docs"));
            docs.sort((a, b) -> Integer.compare(((Number) b.get("readCount")).intValue(),
                    ((Number) a.get("readCount")).intValue()));
            for (Map<String, Object> doc : docs) {
                Map<String, Object> d = new LinkedHashMap<>(doc);
                d.put("imageUrl", req.base() + doc.get("imageUrl"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", doc.get("docId"));
                item.put("type", TYPE_DOC);
                item.put("docData", d);
                rows.add(item);
            }
        } else {
            return Reply.fail(1, "no such list: " + list);
        }
        StubServer.Page page = StubServer.Page.of(rows, req);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", title);
        d.put("desc", title);
        d.put("imgUrl", "");
        d.put("datas", page.items);
        d.put("loadMore", page.next);
        d.put("refresh", "0");
        return Reply.data(d);
    }

    /** The user's bookshelf: the data set's shelf rows with their e-books (the read history: as rows of that type). */
    private static Object bookShelf(Req req, StubStore store, Integer type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : store.table("shelf")) {
            Map<String, Object> book = find(store, "ebooks", "bookId", ((Number) s.get("bookId")).intValue());
            if (book == null) {
                continue;
            }
            Map<String, Object> ebook = new LinkedHashMap<>(book);
            ebook.put("imgurl", req.base() + book.get("imgurl"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", s.get("id"));
            if (type != null) {
                item.put("type", type);
            }
            item.put("ebookData", ebook);
            rows.add(item);
        }
        StubServer.Page page = StubServer.Page.of(rows, req);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("datas", page.items);
        d.put("refresh", "0");
        d.put("loadMore", page.next.isEmpty() ? "-1" : page.next);
        d.put("hasReadHistory", 1);
        return Reply.data(d);
    }

    /** The e-book reader's page: the book's title and its text (books/ID.txt), or 404 for a book not in the data set. */
    private static Object readerPage(Req req, StubStore store) {
        Map<String, Object> book = find(store, "ebooks", "bookId", req.getInt("id", 0));
        if (book == null) {
            return new MockResponse().setResponseCode(404).setBody("no such book");
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + book.get("title")
                        + "</title></head><body><h1>" + book.get("title") + "</h1><pre>"
                        + bookText(book) + "</pre></body></html>");
    }

    /** The Q&A topics of the zhiku module's list (listType bwbdList); another list type answers code 1. */
    private static Object qaList(Req req, StubStore store) {
        if (!"bwbdList".equals(req.get("listType", ""))) {
            return Reply.fail(1, "no such list: " + req.get("listType", ""));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : store.table("qaAreas")) {
            Map<String, Object> area = new LinkedHashMap<>(a);
            area.put("imgUrl", req.base() + a.get("imgUrl"));
            Map<String, Object> item = new LinkedHashMap<>(area);
            item.put("type", TYPE_QA_AREA);
            item.put("areaData", area);
            rows.add(item);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", "百问百答");
        d.put("desc", "百问百答");
        d.put("datas", rows);
        return Reply.data(d);
    }

    /** The e-books' categories: one first-level category holding the two second-level ones, the first open. */
    private static Object ebookCategory(Req req, StubStore store) {
        List<Map<String, Object>> second = new ArrayList<>();
        second.add(cate("id", EBOOK_CATE_1, "临床医学"));
        second.add(cate("id", EBOOK_CATE_2, "健康科普"));
        Map<String, Object> first = cate("idX", req.getInt("catelogId", 600), "医学");
        first.put("secLevelCates", second);
        List<Map<String, Object>> firsts = new ArrayList<>();
        firsts.add(first);
        return categories(firsts);
    }

    /**
     * The documents' categories: two first-level ones, their second-level ones the data set's document labels
     * (31 指南, 32 手册), the first open.
     */
    private static Object docCategories(Req req, StubStore store) {
        List<Map<String, Object>> firsts = new ArrayList<>();
        Map<String, Object> first = cate("idX", 71, "临床文档");
        first.put("secLevelCates", java.util.Arrays.asList(cate("id", 31, "指南"), cate("id", 32, "手册")));
        firsts.add(first);
        Map<String, Object> second = cate("idX", 72, "管理文档");
        second.put("secLevelCates", java.util.Collections.singletonList(cate("id", 32, "手册")));
        firsts.add(second);
        return categories(firsts);
    }

    /** A categories reply (ZhongshuoHaoColumBean): these first-level categories, the first one and its first open. */
    private static Object categories(List<Map<String, Object>> firsts) {
        Map<String, Object> reply = Reply.ok();
        reply.put("firstPosition", 0);
        reply.put("secPostion", 0);
        reply.put("datas", firsts);
        reply.put("connerDatas", new ArrayList<>());
        return reply;
    }

    /** A knowledge-point video as the video lists read it (free, three minutes). */
    private static Map<String, Object> videoRow(Req req, Map<String, Object> k) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", k.get("id"));
        v.put("title", k.get("title"));
        v.put("bgimage", req.base() + k.get("imgUrl"));
        v.put("length", 180);
        v.put("price", 0);
        v.put("priceText", "免费");
        v.put("viewtimes", 30);
        return v;
    }

    /**
     * A video zone (VideoAreaActivity): its head and, on page 1, the data set's knowledge-point videos; a later page
     * has none.
     */
    private static Object labelVideos(Req req, StubStore store) {
        List<Map<String, Object>> videos = new ArrayList<>();
        if (req.getInt("page", 1) <= 1) {
            for (Map<String, Object> k : store.table("knowledges")) {
                videos.add(videoRow(req, k));
            }
        }
        int label = req.getInt("labelid", 0);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", "视频专区");
        d.put("desc", "视频专区：知识点");
        d.put("imgurl", req.base() + "files/area_" + label + ".png");
        d.put("shareImg", req.base() + "files/area_" + label + ".png");
        d.put("shareUrl", req.base() + "h5/area_" + label + ".html");
        d.put("videos", videos);
        Map<String, Object> reply = Reply.ok();
        reply.put("gettime", System.currentTimeMillis());
        reply.put("datas", d);
        return reply;
    }

    /**
     * A document zone (WkzqDetailActivity): its head and, on page 1, the documents of the label; a later page has
     * none.
     */
    @SuppressWarnings("unchecked")
    private static Object labelList(Req req, StubStore store) {
        int label = req.getInt("labelid", 0);
        List<Map<String, Object>> docs = new ArrayList<>();
        String title = "文档专区";
        for (Map<String, Object> doc : store.table("docs")) {
            Map<String, Object> l = ((List<Map<String, Object>>) doc.get("docLabels")).get(0);
            if (req.getInt("page", 1) <= 1 && String.valueOf(label).equals(String.valueOf(l.get("cid")))) {
                title = l.get("title") + "专区";
                boolean paid = Integer.valueOf(1).equals(doc.get("onlyvip"));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", doc.get("docId"));
                d.put("name", doc.get("name"));
                d.put("docformat", doc.get("docformat"));
                d.put("price", paid ? DOC_PRICE : 0);
                d.put("priceText", paid ? "¥" + DOC_PRICE : "免费");
                d.put("readtimes", doc.get("readCount"));
                docs.add(d);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", title);
        d.put("desc", title + "：" + docs.size() + "篇文档");
        d.put("imgurl", req.base() + "files/area_" + label + ".png");
        d.put("shareImg", req.base() + "files/area_" + label + ".png");
        d.put("shareTitle", title);
        d.put("shareUrl", req.base() + "h5/area_" + label + ".html");
        d.put("docs", docs);
        Map<String, Object> reply = Reply.ok();
        reply.put("gettime", System.currentTimeMillis());
        reply.put("datas", d);
        return reply;
    }

    /**
     * The library's zones on page 1: the document labels' zones (type 0, WkzqDetailActivity) and a video zone (type 1,
     * VideoAreaActivity); no banner zones ("recomm"). A later page has none.
     */
    private static Object zones(Req req, StubStore store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (req.getInt("page", 1) <= 1) {
            rows.add(zone(31, "指南", 3, 0, req));
            rows.add(zone(32, "手册", 2, 0, req));
            rows.add(zone(33, "视频专区", 2, 1, req));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("gettime", System.currentTimeMillis());
        reply.put("datas", rows);
        reply.put("recomm", new ArrayList<>());
        return reply;
    }

    private static Map<String, Object> zone(int id, String name, int count, int type, Req req) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("docnum", count);
        m.put("viewtimes", 20 * count);
        m.put("imgurl", req.base() + "files/area_" + id + ".png");
        m.put("type", type);
        return m;
    }

    /** The document classes (type 1) or the video classes (type 2) as groups, each its head first, then its labels. */
    private static Object types(Req req, StubStore store) {
        Map<String, Object> reply = Reply.ok();
        if (req.getInt("type", 1) == 2) {
            reply.put("datas", java.util.Collections.singletonList(java.util.Arrays.asList(
                    type(VIDEO_CLASS, "健康讲座", 2), type(VIDEO_CLASS + 2, "慢病管理", 1), type(VIDEO_CLASS + 3, "用药指导", 1))));
            return reply;
        }
        reply.put("datas", java.util.Arrays.asList(
                java.util.Arrays.asList(type(71, "临床文档", 5), type(31, "指南", 3), type(32, "手册", 2)),
                java.util.Arrays.asList(type(72, "管理文档", 2), type(32, "手册", 2))));
        return reply;
    }

    private static Map<String, Object> type(int id, String name, int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("catename", name);
        m.put("count", count);
        return m;
    }

    /**
     * A class's documents: a label's own, a head's those of its labels (71: 31 and 32, 72: 32); a video class's
     * (81 and its labels, or none: the video list) the data set's knowledge-point videos.
     */
    @SuppressWarnings("unchecked")
    private static Object classifiedList(Req req, StubStore store) {
        int id = req.getInt("classification", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (id >= VIDEO_CLASS && id <= VIDEO_CLASS + 3 || req.path.endsWith(VIDEO_LIST)) {
            for (Map<String, Object> k : store.table("knowledges")) {
                Map<String, Object> v = videoRow(req, k);
                v.put("uploadernickname", "中国健康资讯");
                rows.add(v);
            }
        }
        for (Map<String, Object> doc : store.table("docs")) {
            int label = ((Number) ((List<Map<String, Object>>) doc.get("docLabels")).get(0).get("cid")).intValue();
            if (id == label || id == 71 || (id == 72 && label == 32)) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", doc.get("docId"));
                d.put("name", doc.get("name"));
                d.put("imgurl", req.base() + doc.get("imageUrl"));
                d.put("readtimes", doc.get("readCount"));
                d.put("docformat", doc.get("docformat"));
                d.put("uploader", "中国健康资讯");
                rows.add(d);
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("gettime", System.currentTimeMillis());
        reply.put("datas", req.getInt("page", 1) <= 1 ? rows : new ArrayList<>());
        return reply;
    }

    private static Map<String, Object> cate(String key, int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, id);
        m.put("name", name);
        return m;
    }

    /** A second-level category's e-books (rows of type 10007 with "ebookData"); another category answers none. */
    private static Object ebookListByCate(Req req, StubStore store) {
        int cate = req.getInt("catelogId", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> b : store.table("ebooks")) {
            int id = ((Number) b.get("bookId")).intValue();
            if (cate == (id % 2 == 1 ? EBOOK_CATE_1 : EBOOK_CATE_2)) {
                Map<String, Object> ebook = new LinkedHashMap<>(b);
                ebook.put("imgurl", req.base() + b.get("imgurl"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", id);
                item.put("type", TYPE_EBOOK);
                item.put("ebookData", ebook);
                rows.add(item);
            }
        }
        StubServer.Page page = StubServer.Page.of(rows, req);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("datas", page.items);
        d.put("refresh", "0");
        d.put("loadMore", page.next.isEmpty() ? "-1" : page.next);
        return Reply.data(d);
    }
}
