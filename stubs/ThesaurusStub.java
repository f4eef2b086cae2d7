/*
 * Stand-in for the online thesaurus that GetWordInfoRequest.URL names, which can't be reached here.
 * It answers GET <base>/<word> with a page in the layout that ParseHelper.parseWord reads, its
 * content taken from WordNet (extjwnl with the WordNet 3.1 data). It listens on loopback only.
 *
 * Surefire starts it as a JUnit run listener, before any test runs, and it ends with the test JVM;
 * it points the app at itself through the system property that GetWordInfoRequest reads.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.sf.extjwnl.data.IndexWord;
import net.sf.extjwnl.data.IndexWordSet;
import net.sf.extjwnl.data.POS;
import net.sf.extjwnl.data.Pointer;
import net.sf.extjwnl.data.PointerType;
import net.sf.extjwnl.data.Synset;
import net.sf.extjwnl.data.Word;
import net.sf.extjwnl.dictionary.Dictionary;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Binds an HTTP server to a free loopback port when the test run starts and publishes that port
 * through the thesaurus.url property. Every GET under the browse path gets status 200, even for an
 * unknown word or a failed lookup. The page gathers synonyms, antonyms and quoted examples from
 * all WordNet senses of every part of speech, while the part of speech and the meaning come from
 * the first sense only.
 */
public class ThesaurusStub extends RunListener {

    private static final String PATH = "/browse/";
    private static final Pattern QUOTED = Pattern.compile("\"([^\"]+)\"");

    private Dictionary dictionary;

    @Override
    public void testRunStarted(Description description) throws Exception {
        dictionary = Dictionary.getDefaultResourceInstance();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::answer);
        server.start();
        System.setProperty("thesaurus.url", "http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }

    private void answer(HttpExchange exchange) throws java.io.IOException {
        String word = exchange.getRequestURI().getPath().substring(PATH.length());
        byte[] body;
        try {
            body = page(word.trim()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new java.io.IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The third, fourth and fifth div.result hold the meaning, the synonyms and the antonyms;
     * div#content_examples holds one div.result for each quoted example. An unknown word gets no results.
     */
    private String page(String word) throws Exception {
        List<Synset> senses = new ArrayList<>();
        IndexWordSet set = dictionary.lookupAllIndexWords(word);
        for (POS pos : POS.getAllPOS()) {
            IndexWord indexWord = set.getIndexWord(pos);
            if (indexWord != null) {
                senses.addAll(indexWord.getSenses());
            }
        }
        StringBuilder html = new StringBuilder("<html><body>");
        if (!senses.isEmpty()) {
            Set<String> synonyms = new LinkedHashSet<>();
            Set<String> antonyms = new LinkedHashSet<>();
            List<String> examples = new ArrayList<>();
            for (Synset sense : senses) {
                for (Word w : sense.getWords()) {
                    if (!w.getLemma().equalsIgnoreCase(word)) {
                        synonyms.add(lemma(w));
                    }
                    for (Pointer antonym : w.getPointers(PointerType.ANTONYM)) {
                        antonyms.add(lemma((Word) antonym.getTarget()));
                    }
                }
                Matcher quoted = QUOTED.matcher(sense.getGloss());
                while (quoted.find()) {
                    examples.add(quoted.group(1));
                }
            }
            String gloss = senses.get(0).getGloss();
            String meaning = gloss.split("\"")[0].replaceAll("[;\\s]+$", "");
            html.append(result(escape(word))).append(result(senses.get(0).getPOS().getLabel()))
                    .append(result(escape(meaning))).append(result(escape(String.join(", ", synonyms))))
                    .append(result(escape(String.join(", ", antonyms))))
                    .append("<div id=\"content_examples\">");
            for (String example : examples) {
                html.append(result(escape(example).replace(word, "<b>" + word + "</b>")));
            }
            html.append("</div>");
        }
        return html.append("</body></html>").toString();
    }

    private static String lemma(Word w) {
        return w.getLemma().replace('_', ' ');
    }

    private static String result(String content) {
        return "<div class=\"result\">" + content + "</div>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
