/*
 * Static converters that reshape server beans into the objects the homework screens use, keeping
 * no state between calls. getQuestionListToBean flattens a class-test question and its sub-items
 * into a QuestionBankBean, joining stem and option markup into one question string and all answers
 * into one answer string. getSendQuestionList later turns chosen QuestionBankBeans into publish
 * items, reusing the option ids collected during that flattening. getQuestionToString renders an
 * excellent-homework question with answers and analysis as one HTML-like string, and the two
 * entity methods map student and parent lists to Entity objects with placeholder values.
 */
package com.example.administrator.teacherclient.activity.homework.classtest;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentHomeworkQuestionBankBean;
import com.example.administrator.teacherclient.bean.homework.interact.Entity;
import com.example.administrator.teacherclient.bean.resource.AddParentBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetQuestionBean;
import com.example.administrator.teacherclient.data.model.Homework.ImmediateSendHomeworkInIPad;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.InteractStuBean;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassToClass {

    /**
     * 将课堂测试习题数据转换为QuestionBankBean
     */
    public static QuestionBankBean getQuestionListToBean(ClassTestGetQuestionBean.DataBean.ListBean list) {
        // Two buffers grow side by side: question collects stem and option markup in display
        // order, answer collects the answer text; both start empty, so a question with no content
        // and no sub-items yields empty strings.
        StringBuilder question = new StringBuilder();
        StringBuilder answer = new StringBuilder();
        QuestionBankBean questionBankBean;

        // Top-level stem, answer and A–J options are read only when the question content is
        // non-null and non-empty; otherwise only the sub-items below can fill the buffers.
        if (list.getQuestionContent() != null && !list.getQuestionContent().equals("")) {

            if (list.getQuestionContent() != null) {
                question.append(list.getQuestionContent());
            }

            // The top-level answer goes into the answer buffer before any sub-item answers, so it
            // always comes first.
            if (list.getQuestionAnswerArr() != null) {
                answer.append(list.getQuestionAnswerArr());
            }

            // Options are appended straight after the stem with no separator, so the order here (A
            // through J) is the order they display.
            if (list.getOptionAArr() != null) {
                question.append(list.getOptionAArr());
                question.append(list.getOptionBArr());
                question.append(list.getOptionCArr());
                question.append(list.getOptionDArr());
                // E through J are each checked on their own, so a question can supply any subset
                // of them beyond D.
                if (list.getOptionEArr() != null) {
                    question.append(list.getOptionEArr());
                }

                if (list.getOptionFArr() != null) {
                    question.append(list.getOptionFArr());
                }

                if (list.getOptionGArr() != null) {
                    question.append(list.getOptionGArr());
                }

                if (list.getOptionHArr() != null) {
                    question.append(list.getOptionHArr());
                }

                if (list.getOptionIArr() != null) {
                    question.append(list.getOptionIArr());
                }

                if (list.getOptionJArr() != null) {
                    question.append(list.getOptionJArr());
                }
            }
        }

        // Each sub-item contributes one Option holding only its id; getSendQuestionList later
        // reads these ids back as the sub-question list for publishing.
        List<QuestionBankBean.Option> optionList = new ArrayList<>();
        // The presence of sub-items decides which constructor runs: with sub-items the bean also
        // gets the option list and question code, without them it gets neither.
        if (list.getOptionsInfoWithBLOBs() != null && list.getOptionsInfoWithBLOBs().size() > 0) {
            for (int i = 0; i < list.getOptionsInfoWithBLOBs().size(); i++) {
                ClassTestGetQuestionBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionsInfoWithBLOBs = list.getOptionsInfoWithBLOBs().get(i);
                optionList.add(new QuestionBankBean.Option(optionsInfoWithBLOBs.getId()));
                // Each sub-item's stem is added before its own options, so sub-items appear one
                // after another as stem then options.
                if (optionsInfoWithBLOBs.getOptionInfo() != null && !optionsInfoWithBLOBs.getOptionInfo().equals("")) {
                    question.append(optionsInfoWithBLOBs.getOptionInfo());
                }

                if (optionsInfoWithBLOBs.getQuestionAnswer() != null) {
                    // Answers are numbered only when there are several sub-items: two sub-items
                    // answering "A" and "B" give "1.A\n \n2.B\n \n", while a single one gives "A\n
                    // \n".
                    if (list.getOptionsInfoWithBLOBs().size() > 1) {
                        answer.append(String.valueOf(i + 1) + ".").append(optionsInfoWithBLOBs.getQuestionAnswer()).append("\n \n");
                    } else {
                        answer.append(optionsInfoWithBLOBs.getQuestionAnswer()).append("\n \n");
                    }
                }

                // Sub-item options A–J are each appended only when non-null, following that
                // sub-item's stem and answer handling.
                if (optionsInfoWithBLOBs.getOptionA() != null) {
                    question.append(optionsInfoWithBLOBs.getOptionA());
                }

                if (optionsInfoWithBLOBs.getOptionB() != null) {
                    question.append(optionsInfoWithBLOBs.getOptionB());
                }

                if (optionsInfoWithBLOBs.getOptionC() != null) {
                    question.append(optionsInfoWithBLOBs.getOptionC());
                }

                if (optionsInfoWithBLOBs.getOptionD() != null) {
                    question.append(optionsInfoWithBLOBs.getOptionD());
                }

                if (optionsInfoWithBLOBs.getOptionE() != null) {
                    question.append(optionsInfoWithBLOBs.getOptionE());
                }

                if (optionsInfoWithBLOBs.getOptionF() != null) {
                    question.append(optionsInfoWithBLOBs.getOptionF());
                }

                if (optionsInfoWithBLOBs.getOptionG() != null) {
                    question.append(optionsInfoWithBLOBs.getOptionG());
                }

                if (optionsInfoWithBLOBs.getOptionH() != null) {
                    question.append(optionsInfoWithBLOBs.getOptionH());
                }

                if (optionsInfoWithBLOBs.getOptionI() != null) {
                    question.append(optionsInfoWithBLOBs.getOptionI());
                }

                if (optionsInfoWithBLOBs.getOptionJ() != null) {
                    question.append(optionsInfoWithBLOBs.getOptionJ());
                }
            }

            questionBankBean = new QuestionBankBean(String.valueOf(list.getId()), question.toString(), list.getQuestionAnalysis(),
                    answer.toString(), list.getQuestionTypeId(), list.getDifficultyLevel(), list.getCollectionFlag(),
                    optionList, list.getQuestionTypeName(), list.getQuestionCode());

        } else {
            // Without sub-items the bean is built from the top-level text alone, so its option
            // list is left to the constructor and the question code is not passed.
            questionBankBean = new QuestionBankBean(String.valueOf(list.getId()), question.toString(), list.getQuestionAnalysis(),
                    answer.toString(), list.getQuestionTypeId(), list.getDifficultyLevel(), list.getCollectionFlag(), list.getQuestionTypeName());
        }
        return questionBankBean;
    }

    /**
     * 根据传入习题对象进行拆分，转成String数据
     */
    public static String getQuestionToString(ExcellentHomeworkQuestionBankBean.DataBean infoNewBean) {
        // Builds one markup string in the order stem, then for each sub-exercise its option text
        // and answer, then the analysis last.
        StringBuilder contentsb = new StringBuilder();
        if (infoNewBean.getQuestionContent() != null && !infoNewBean.getQuestionContent().equals("")) {
            contentsb.append(infoNewBean.getQuestionContent());
        }

        // Sub-exercises are rendered in list order; a null or empty list leaves just the stem and
        // analysis.
        if (infoNewBean.getHomeworkExerciseInfo() != null && infoNewBean.getHomeworkExerciseInfo().size() > 0) {
            for (int i = 0; i < infoNewBean.getHomeworkExerciseInfo().size(); i++) {
                ExcellentHomeworkQuestionBankBean.DataBean.HomeworkExerciseInfoBean subbean = infoNewBean.getHomeworkExerciseInfo().get(i);

                // The option info comes ahead of the lettered options, matching the
                // stem-then-choices order used in getQuestionListToBean.
                if (subbean.getOptionInfo() != null) {
                    contentsb.append(subbean.getOptionInfo());
                }

                if (subbean.getOptionA() != null) {
                    contentsb.append(subbean.getOptionA());
                }

                if (subbean.getOptionB() != null) {
                    contentsb.append(subbean.getOptionB());
                }

                if (subbean.getOptionC() != null) {
                    contentsb.append(subbean.getOptionC());
                }

                if (subbean.getOptionD() != null) {
                    contentsb.append(subbean.getOptionD());
                }

                if (subbean.getOptionE() != null) {
                    contentsb.append(subbean.getOptionE());
                }

                if (subbean.getOptionF() != null) {
                    contentsb.append(subbean.getOptionF());
                }

                if (subbean.getOptionG() != null) {
                    contentsb.append(subbean.getOptionG());
                }

                if (subbean.getOptionH() != null) {
                    contentsb.append(subbean.getOptionH());
                }

                if (subbean.getOptionI() != null) {
                    contentsb.append(subbean.getOptionI());
                }

                if (subbean.getOptionJ() != null) {
                    contentsb.append(subbean.getOptionJ());
                }

                // The correct-answer label is written as its own paragraph only when an answer
                // exists, so unanswered sub-exercises show no label.
                if (subbean.getQuestionAnswer() != null && !subbean.getQuestionAnswer().equals("")) {
                    contentsb.append("<p>" + UiUtil.getString(R.string.the_correct_answer) + "</p>");

                    // For question type id 34 the raw answer is not shown: "0" or "00" is written
                    // as 正确 and any other value as 错误; for other types the answer text is copied
                    // as is.
                    if ("34".equals(String.valueOf(subbean.getQuestionTypeId()))) {
                        if ("0".equals(subbean.getQuestionAnswer()) || "00".equals(subbean.getQuestionAnswer())) {
                            contentsb.append("正确");
                        } else {
                            contentsb.append("错误");
                        }
                    } else {
                        contentsb.append(subbean.getQuestionAnswer());
                    }
                }
            }
        }

        // Analysis is appended once after every sub-exercise, preceded by its label paragraph, and
        // skipped when null or empty.
        if (infoNewBean.getQuestionAnalysis() != null && !infoNewBean.getQuestionAnalysis().equals("")) {
            contentsb.append("<p>" + UiUtil.getString(R.string.analysis) + "</p>").append(infoNewBean.getQuestionAnalysis());
        }
        return contentsb.toString();
    }

    /**
     * 根据老师选择作业信息生成发布班级作业数据
     */
    public static List<ImmediateSendHomeworkInIPad.ExerciseLibraryHomeworkQuestionVoBean> getSendQuestionList(List<QuestionBankBean> questionListBeans, String subjectId) {
        // Output keeps the input order; the list must be non-null, and an empty list gives an
        // empty result.
        List<ImmediateSendHomeworkInIPad.ExerciseLibraryHomeworkQuestionVoBean> exerciseLibraryHomeworkQuestionVo = new ArrayList<>();
        for (int i = 0; i < questionListBeans.size(); i++) {
            QuestionBankBean questionListBean = questionListBeans.get(i);
            // Option ids become sub-question entries in the same order they were added when the
            // bean was built.
            List<ImmediateSendHomeworkInIPad.SubExerciseLibraryHomeworkQuestionBean> subExerciseLibraryHomeworkQuestion = new ArrayList<>();
            if (questionListBean.getOptionList() != null && questionListBean.getOptionList().size() > 0) {
                for (int j = 0; j < questionListBean.getOptionList().size(); j++) {
                    subExerciseLibraryHomeworkQuestion.add(new ImmediateSendHomeworkInIPad.SubExerciseLibraryHomeworkQuestionBean(questionListBean.getOptionList().get(j).getOptionId()));
                }
            }
            // The position i + 1 is sent as the question's order number, so the third selected
            // question is sent with 3.
            exerciseLibraryHomeworkQuestionVo.add(new ImmediateSendHomeworkInIPad.ExerciseLibraryHomeworkQuestionVoBean(subjectId, questionListBean.getId(), questionListBean.getQusetionType(), questionListBean.getScore(), i + 1, subExerciseLibraryHomeworkQuestion));
        }

        return exerciseLibraryHomeworkQuestionVo;
    }

    /**
     * 返回即时提问查询班级学生转Entity对象
     */
    public static ArrayList<Entity> getStuDataToEntityList(List<InteractStuBean.DataBean.StudentListBean> stuBeanList) {
        // One Entity is produced per student, in input order, with nothing filtered out.
        ArrayList<Entity> entities = new ArrayList<>();
        for (int i = 0; i < stuBeanList.size(); i++) {
            InteractStuBean.DataBean.StudentListBean studentBean = stuBeanList.get(i);
            Entity entity = new Entity();

            // A missing or empty student name falls back to the placeholder 未知 so every entity
            // carries a nickname.
            if (studentBean.getStudentName() != null && !"".equals(studentBean.getStudentName())) {
                entity.setNick(studentBean.getStudentName());
            } else {
                entity.setNick("未知");
            }

            // The same placeholder is used when the chat id is missing or empty.
            if (studentBean.getHuanxinId() != null && !"".equals(studentBean.getHuanxinId())) {
                entity.setHuanxinId(studentBean.getHuanxinId());
            } else {
                entity.setHuanxinId("未知");
            }
            entities.add(entity);
        }
        return entities;
    }

    /**
     * 返回即时提问查询班级家长转Entity对象
     */
    public static ArrayList<Entity> getParentDataToEntityList(List<AddParentBean.DataBean.ParentsInfoListBean> parseBeanList) {
        ArrayList<Entity> parList = new ArrayList<>();
        for (int i = 0; i < parseBeanList.size(); i++) {
            AddParentBean.DataBean.ParentsInfoListBean parseBean = parseBeanList.get(i);
            Entity parentEntity = new Entity();
            // The nickname prefers the form "memoName(name)" when the name is non-empty, falls
            // back to the memo name alone, and otherwise uses #未知; for memo "Mum" and name "Li" it
            // becomes "Mum(Li)".
            if (!parseBean.getName().equals("")) {
                parentEntity.setNick(parseBean.getMemoName() + "(" + parseBean.getName() + ")");
            } else if (!parseBean.getMemoName().equals("")) {
                parentEntity.setNick(parseBean.getMemoName());
            } else {
                parentEntity.setNick("#未知");
            }

            // An empty or null chat id is replaced by the placeholder 未知, as for students.
            if (parseBean.getHuanxinId() != null && !"".equals(parseBean.getHuanxinId())) {
                parentEntity.setHuanxinId(parseBean.getHuanxinId());
            } else {
                parentEntity.setHuanxinId("未知");
            }
            // Unlike the student list, a parent is kept only when the entity's getHuanxinId and
            // getName both return non-empty values, so the result can be shorter than the input.
            if (parentEntity.getHuanxinId() != null && !parentEntity.getHuanxinId().isEmpty()
                    && parentEntity.getName() != null && !parentEntity.getName().isEmpty()) {
                parList.add(parentEntity);
            }
        }
        return parList;
    }
}
