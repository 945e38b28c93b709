package com.example.administrator.teacherclient.data.service.Homework;

import com.example.administrator.teacherclient.data.service.BaseDataService;

/**
 * 题篮相关接口
 */

public class QuestionBasketService extends BaseDataService {

}
