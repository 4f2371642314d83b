package view.intercept

/**
 * --==视图模型接口==--
 */
interface ViewItem
