/*
 * Callbacks a home screen implements for each section (banner, top, recommended, course
 * recommendations, live, home list and news), plus an error that carries the raw response.
 */
package app.news.view

import com.lzy.okgo.model.Response
import com.project.base.bean.CourseAllBean
import com.project.base.bean.HomeLiveBean
import com.project.h3c.bean.HomeBean
import com.project.h3c.bean.NewsDetailBean

/**
 * JvmSuppressWildcards keeps Java wildcards out of the List parameter types.
 */
@JvmSuppressWildcards
interface HomeView {
    fun showBanner(bannerList: HomeBean?)
    fun showTopList(topList: List<HomeBean>?)
    fun showRecommendList(recommendList: List<HomeBean>?)
    fun showCourseRecommendList(recommendList: List<CourseAllBean.CourseRecommend>?)
    fun showLiveList(liveList: List<HomeLiveBean>?)
    fun showHomeList(bannerList: List<HomeBean>?)
    fun showNewsList(newsDetailBeans: List<NewsDetailBean>?)
    fun <T> showError(response: Response<T>?)
}
