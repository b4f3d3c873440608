package com.bradeza.mengjie.home.model;

/**
 * An ended service order not yet evaluated (serviceOrder/member/unEval). No caller reads a field.
 */
public class UnEvalService {
}
