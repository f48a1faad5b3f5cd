// Plain stand-in for the FBReader SDK (org.geometerplus, not served): a book's text as paragraphs, with its contents.
// A .txt file is read as UTF-8 (GB18030 when it is not UTF-8), one paragraph a line. An .epub is read with
// java.util.zip and jsoup: its documents in spine order, one contents entry each.
package org.geometerplus.fbreader.bookmodel;

import org.geometerplus.fbreader.book.Book;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class BookModel {
    public final Book Book;
    public final TOCTree TOCTree;
    public final List<String> Paragraphs = new ArrayList<>();

    private BookModel(Book book) {
        Book = book;
        TOCTree = new TOCTree(book.getTitle());
    }

    public static BookModel load(Book book) throws IOException {
        BookModel model = new BookModel(book);
        String path = book.getPath();
        if (path.toLowerCase().endsWith(".epub")) {
            model.readEpub(new File(path));
        } else {
            model.readText(readAll(new FileInputStream(path)));
        }
        return model;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private void readText(byte[] bytes) {
        String text;
        try {
            text = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            text = new String(bytes, Charset.forName("GB18030"));
        }
        for (String line : text.split("\\r?\\n")) {
            if (!line.trim().isEmpty()) {
                Paragraphs.add(line.trim());
            }
        }
    }

    private void readEpub(File file) throws IOException {
        ZipFile zip = new ZipFile(file);
        try {
            List<String> docs = spine(zip);
            int chapter = 0;
            for (String name : docs) {
                ZipEntry entry = zip.getEntry(name);
                if (entry == null) {
                    continue;
                }
                Document doc = Jsoup.parse(new String(readAll(zip.getInputStream(entry)), StandardCharsets.UTF_8));
                int first = Paragraphs.size();
                for (Element e : doc.select("p, h1, h2, h3, h4, h5, h6")) {
                    String t = e.text();
                    if (!t.trim().isEmpty()) {
                        Paragraphs.add(t.trim());
                    }
                }
                if (Paragraphs.size() == first && doc.body() != null && !doc.body().text().trim().isEmpty()) {
                    Paragraphs.add(doc.body().text().trim());
                }
                if (Paragraphs.size() > first) {
                    chapter++;
                    Element h = doc.selectFirst("h1, h2, h3, title");
                    String title = h != null && !h.text().trim().isEmpty() ? h.text().trim() : "Chapter " + chapter;
                    new TOCTree(TOCTree, title, first);
                }
            }
        } finally {
            zip.close();
        }
    }

    private static List<String> spine(ZipFile zip) throws IOException {
        List<String> out = new ArrayList<>();
        ZipEntry container = zip.getEntry("META-INF/container.xml");
        if (container != null) {
            Document c = Jsoup.parse(new String(readAll(zip.getInputStream(container)), StandardCharsets.UTF_8), "", Parser.xmlParser());
            Element rootfile = c.selectFirst("rootfile");
            String opfPath = rootfile == null ? null : rootfile.attr("full-path");
            ZipEntry opfEntry = opfPath == null ? null : zip.getEntry(opfPath);
            if (opfEntry != null) {
                String base = opfPath.contains("/") ? opfPath.substring(0, opfPath.lastIndexOf('/') + 1) : "";
                Document opf = Jsoup.parse(new String(readAll(zip.getInputStream(opfEntry)), StandardCharsets.UTF_8), "", Parser.xmlParser());
                Map<String, String> manifest = new HashMap<>();
                for (Element item : opf.select("manifest > item")) {
                    manifest.put(item.attr("id"), item.attr("href"));
                }
                for (Element ref : opf.select("spine > itemref")) {
                    String href = manifest.get(ref.attr("idref"));
                    if (href != null) {
                        out.add(base + href);
                    }
                }
            }
        }
        if (out.isEmpty()) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                String lower = name.toLowerCase();
                if (lower.endsWith(".xhtml") || lower.endsWith(".html") || lower.endsWith(".htm")) {
                    out.add(name);
                }
            }
        }
        return out;
    }
}
