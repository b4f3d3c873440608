/*
 * Loads article and favourite lists and keeps the local favourite store, FavArticleUtil, in line
 * with the server's isFav flags. getArticles runs saveFavFromNet over each fetched page on the io
 * thread before handing the list to the callback on the main thread. addArticleFav and
 * removeArticleFav return unscheduled Observables, so the caller subscribes and picks threads; the
 * list methods subscribe themselves.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.model.Article;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.model.requestBody.ModifyArticleFav;
import com.bradeza.mengjie.home.model.requestBody.NewsRequestBody;
import com.bradeza.mengjie.home.utils.FavArticleUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ConsultManager {
    public static void getArticles(int curPage, String memberId, String articleTypeId, AbsAPICallback callback) {
        // Page size is fixed at "10" for both article lists.
        NewsRequestBody requestBody = new NewsRequestBody(curPage, "10", memberId, articleTypeId);
        MCGateway.createService().getArticles(requestBody)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map(new Func1<List<Article>, List<Article>>() {
                    @Override
                    public List<Article> call(List<Article> articles) {
                        return saveFavFromNet(articles);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static List<Article> saveFavFromNet(List<Article> articles) {
        for (Article article : articles) {
            // An article the server marks "0" but that is held locally is removed; one marked "1"
            // but absent locally is added, with its id as both key and value. Any other isFav
            // text, or a case where the two already agree, leaves the store unchanged.
            if (FavArticleUtil.hasFav(article.getId()) && article.getIsFav().equals("0")) {
                FavArticleUtil.removeToFav(article.getId());
            } else if (!FavArticleUtil.hasFav(article.getId()) && article.getIsFav().equals("1")) {
                FavArticleUtil.putToFav(article.getId(), article.getId());
            }
        }
        // The same list is returned unmodified, so map passes the server data through.
        return articles;
    }

    public static Observable<ResultResponse> addArticleFav(String memberId, String articleId) {
        ModifyArticleFav articleFav = new ModifyArticleFav(memberId, articleId);
        return MCGateway.createService().addArticleFav(articleFav);
    }
    public static Observable<ResultResponse> removeArticleFav(String memberId, String articleId) {
        ModifyArticleFav articleFav = new ModifyArticleFav(memberId, articleId);
        return MCGateway.createService().removeArticleFav(articleFav);
    }

    public static void getFavArtical(int curPage, String memberId, String articleTypeId, AbsAPICallback callback){
        NewsRequestBody requestBody = new NewsRequestBody(curPage, "10", memberId, articleTypeId);
        MCGateway.createService()
                .getFavArticles(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
    }

    public static void removeArticleList(String memberId, List<String> articles, AbsAPICallback callback){
        // This constructor takes the id list first and memberId second, unlike the single-article
        // one.
        ModifyArticleFav articleFav = new ModifyArticleFav(articles, memberId);
        MCGateway.createService()
                .removeArticleList(articleFav)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
    }
}
