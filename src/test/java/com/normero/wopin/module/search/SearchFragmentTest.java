/*
 * Drives SearchFragment through its own views. Hot words appear on open. A keyword sent with the
 * keyboard's search action hides the search panel and fills the result list, and back returns to
 * an empty panel. Keywords searched are listed as history when a new fragment opens. Within a test
 * the steps depend on each other, because the history a reopened fragment shows comes from the
 * searches and taps made before it.
 */
package com.normero.wopin.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Search: hot words from the server, the saved history, and the article results with their pages. */
public class SearchFragmentTest extends ShopTestBase {

    /**
     * Reassigned on every open, so view() always looks in the newest fragment.
     */
    private SearchFragment page;

    /**
     * Searches only the fragment's own view tree; getView() is null until the fragment is shown.
     */
    private View view(int id) {
        return page.getView().findViewById(id);
    }

    private void search(String keyword) {
        EditText edit = (EditText) view(R.id.mSearchET);
        edit.setText(keyword);
        // Sends the keyboard's search action instead of tapping a button, so the fragment's
        // editor-action handling is what starts the search.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void searchesArticlesAndKeepsHistory() {
        page = open(SearchFragment.newInstance());
        assertEquals("龙井\n大米\n苹果\n咖啡\n枸杞\nT恤", visibleTexts(view(R.id.mHotFlowLayout)));
        // The padding spaces are trimmed: the history later lists this search as 故宫.
        search(" 故宫 ");
        assertEquals(View.GONE, view(R.id.mSearchLayout).getVisibility());
        String results = visibleTexts(view(R.id.mListLayout));
        assertTrue(results, results.startsWith("故宫一日研学路线\n故宫一日研学路线，适合8-14岁孩子"));
        // The adapter has one row beyond the articles, as 10 + 1 in resultPagesEnd shows, so
        // subtracting it leaves one result.
        assertEquals(1, ((RecyclerView) view(R.id.mRecycler)).getAdapter().getItemCount() - 1);
        page.getActivity().onBackPressed();
        idle();
        // Back from the results returns to the search panel and empties the box, rather than
        // leaving the fragment.
        assertEquals(View.VISIBLE, view(R.id.mSearchLayout).getVisibility());
        assertEquals("", ((EditText) view(R.id.mSearchET)).getText().toString());
        // Tapping a hot word searches it too, which is how 苹果 gets into the history.
        click(view(R.id.mHotFlowLayout), "苹果");
        page.getActivity().onBackPressed();
        idle();
        page = open(SearchFragment.newInstance());
        // A fresh fragment shows both the typed and the tapped keyword, 故宫 before 苹果.
        assertEquals("故宫\n苹果", visibleTexts(view(R.id.mHistoryFlowLayout)));
        // A history word fills the box and searches at once.
        click(view(R.id.mHistoryFlowLayout), "故宫");
        assertEquals("故宫", ((EditText) view(R.id.mSearchET)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.mListLayout).getVisibility());
    }

    @Test
    public void noResultShowsEmptyView() {
        page = open(SearchFragment.newInstance());
        click(view(R.id.mHotFlowLayout), "龙井");
        assertEquals(View.VISIBLE, view(R.id.noDataLayout).getVisibility());
        assertEquals("没有找到相关内容", visibleTexts(view(R.id.mListLayout)));
        search("故宫");
        assertEquals(View.GONE, view(R.id.noDataLayout).getVisibility());
    }

    @Test
    public void emptyKeywordIsRefused() {
        page = open(SearchFragment.newInstance());
        search("  ");
        assertEquals("请输入搜索内容", toast());
        assertEquals(View.VISIBLE, view(R.id.mSearchLayout).getVisibility());
        // A refused keyword is not stored.
        assertEquals("", visibleTexts(view(R.id.mHistoryFlowLayout)));
    }

    @Test
    public void clearsHistory() {
        page = open(SearchFragment.newInstance());
        search("故宫");
        page.getActivity().onBackPressed();
        idle();
        view(R.id.mHistoryClearBtn).performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("清空搜索历史成功！", toast());
        page = open(SearchFragment.newInstance());
        assertEquals("", visibleTexts(view(R.id.mHistoryFlowLayout)));
    }

    @Test
    public void resultPagesEnd() {
        page = open(SearchFragment.newInstance());
        search("适合");
        RecyclerView list = (RecyclerView) view(R.id.mRecycler);
        // 10 articles on the first page plus the extra row.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        swipeToEnd(list);
        swipeToEnd(list);
        // 14 = 10 + 4 articles; the second swipe reaches the end, and the list closes with its
        // footer text.
        assertEquals(14 + 1, list.getAdapter().getItemCount());
        String shown = visibleTexts(list);
        assertTrue(shown, shown.contains("景德镇拉坯体验\n") && shown.endsWith("已经到底啦！！！"));
    }
}
