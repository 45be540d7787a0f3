/*
 * Shows a questionnaire as one RecyclerView row per question, choosing a layout from each bean's
 * type and filling single-choice, multiple-choice and grading rows with nested option lists.
 * Text-answer rows keep their typed text in textAnswers. A watcher attached once, when the row is
 * created, writes to it, and every bind reads it back, so a recycled input shows its current
 * question's text. In grading rows, a click on an option's grade view opens a dialog whose
 * ScoreDialogListener gets this adapter, the clicked TextView and the option's index.
 */
package com.project.courses.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.courses.download.switchmap.ScoreDialogListener
import com.project.base.bean.QuestionNaireBean
import com.project.base.sydialoglib.SYDialog
import com.project.base.view.CommonViewHolder
import com.project.courses.R

class QuestionNaireAdapter(val context: Context, var data: List<QuestionNaireBean>) :
    RecyclerView.Adapter<CommonViewHolder>() {

    /**
     * Set only when a grading row is bound, so reading it before that throws.
     */
    lateinit var pingfenList: RecyclerView
    /**
     * Options of the most recently bound grading row, replaced on each grading bind.
     */
    var listBeans: MutableList<QuestionNaireBean.ListBean> = ArrayList()
    /**
     * Each bind of a single- or multiple-choice row replaces these adapters, so each one points
     * only to the last row of its type that was bound.
     */
    var danXuanAdapter: DanXuanAdapter? = null
    var duoXuanAdapter: DuoXuanAdapter? = null
    /**
     * Input of the most recently bound text-answer row.
     */
    var contentInput: EditText? = null
    // 问答题的回答 by position; a recycled row's input shows and edits only its own question's text
    val textAnswers = HashMap<Int, String>()

    override fun getItemCount(): Int {
        return data.size
    }

    // 1: single choice, 2: multiple choice, 3: text answer, anything else: grading
    override fun getItemViewType(position: Int): Int {
        // Example: a type of 7 or 0 gives 4, so every unknown type renders as a grading row.
        return when (data[position].type) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 4
        }
    }

    fun setList(list: List<QuestionNaireBean>) {
        // textAnswers is not cleared here, so saved answers stay with positions, not with
        // questions, after the list changes.
        this.data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        var holder: CommonViewHolder? = null
        holder = when (viewType) {
            1 -> CommonViewHolder.create(parent, R.layout.course_item_question_danxuan)
            2 -> CommonViewHolder.create(parent, R.layout.course_item_question_duoxuan)
            3 -> CommonViewHolder.create(parent, R.layout.course_item_question_answer).also { row ->
                row.itemView.findViewById<EditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    // layoutPosition is read at each change, so after recycling the text is stored
                    // under the row's current position.
                    override fun afterTextChanged(s: Editable?) { textAnswers[row.layoutPosition] = s.toString() }
                })
            }
            4 -> CommonViewHolder.create(parent, R.layout.course_item_grade)
            else -> null
        }
        // getItemViewType returns only 1 to 4, so the null branch is not reached for view types
        // from this adapter.
        return holder!!
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val bean: QuestionNaireBean = data[position]
        val question_required = holder.itemView.findViewById<TextView>(R.id.tv_required)
        val isRequired: Int = bean.isRequired
        holder.setText(R.id.tv_question, bean.title)
        // INVISIBLE keeps the marker's space, so titles line up whether or not a question is
        // required.
        if (isRequired == 1) {
            question_required.visibility=View.VISIBLE
        } else {
            question_required.visibility=View.INVISIBLE
        }
        if (getItemViewType(position) == 1) {
            val beans_danxuan: List<QuestionNaireBean.ListBean> =
                data[position].listdata
            val rvOption_danxuan = holder.itemView.findViewById<RecyclerView>(R.id.rv_answer)
            rvOption_danxuan.layoutManager = LinearLayoutManager(context)
            danXuanAdapter = DanXuanAdapter(R.layout.item_answer, beans_danxuan)
            rvOption_danxuan.adapter = danXuanAdapter
            rvOption_danxuan.isNestedScrollingEnabled = false
        } else if (getItemViewType(position) == 2) {
            val beans_duoxuan: List<QuestionNaireBean.ListBean> =
                data[position].listdata
            val rvOption_duoxuan = holder.itemView.findViewById<RecyclerView>(R.id.rv_answer)
            rvOption_duoxuan.layoutManager = LinearLayoutManager(context)
            duoXuanAdapter = DuoXuanAdapter(R.layout.item_duoxuan, beans_duoxuan)
            rvOption_duoxuan.adapter = duoXuanAdapter
        } else if(getItemViewType(position) == 3) {
            contentInput = holder.itemView.findViewById(R.id.et_content) as EditText
            // setText also fires the watcher, which writes the same value back under this row's
            // position. With no saved answer, it clears text left over from the row's earlier
            // question.
            contentInput!!.setText(textAnswers[position])
        } else if (getItemViewType(position) == 4) {
            pingfenList = holder.itemView.findViewById(R.id.rv_pingfen) as RecyclerView
            listBeans = bean.listdata
            val adapter = QuestionPingfenAdapter(R.layout.item_pingfen, listBeans)
            pingfenList.layoutManager = LinearLayoutManager(context)
            pingfenList.adapter = adapter
            // The view is the clicked tv_grade1 that QuestionPingfenAdapter.convert registers, and
            // childPosition is the option's index in this row's list.
            adapter.setOnItemChildClickListener { _, view, childPosition ->
                showGradeDialog(view as TextView, childPosition)
            }
        }
    }

    /**
     * The dialog's child views are set up by ScoreDialogListener, which gets this adapter, the
     * grade TextView and the option index.
     */
    private fun showGradeDialog(view: TextView,position: Int){
        SYDialog.Builder(context)
            .setDialogView(R.layout.layout_ad_grade)
            .setCancelable(true)
            .setCancelableOutSide(true)
            .setBuildChildListener(ScoreDialogListener(this, view,position))
            .show()
    }

    /**
     * Gives code that holds only the adapter a way to open the private grade dialog.
     */
    companion object {
        //评分弹窗 (GradeClickListener)
        fun showGradeDialogFor(adapter: QuestionNaireAdapter, view: TextView, position: Int) = adapter.showGradeDialog(view, position)
    }
}
