/*
 * Nests three holders: the outer class joins one step definition, ProjectStepBean, with the
 * customer's saved answer, CustomerProjectStep. The saved answer lists the chosen options by int
 * id, and each ProjectStepCheckJsonBean id names a CheckBox in the step's checkBoxContentList,
 * which is the only link between the two halves.
 */
package com.lorravex.bean;

import java.util.List;

/**
 * 客户某一流程步骤的信息：步骤本身、选项，以及客户已保存的记录（未保存时为 null）。
 */
public class GetProjectStepInfo {

	private boolean isConfirmed;
	private ProjectStepBean projectStep;
	/**
	 * Readers must check for null before calling getComment or getProjectStepCheckJson on it.
	 */
	private CustomerProjectStep customerProjectStep;

	public boolean isIsConfirmed() {
		return isConfirmed;
	}

	public void setIsConfirmed(boolean isConfirmed) {
		this.isConfirmed = isConfirmed;
	}

	public ProjectStepBean getProjectStep() {
		return projectStep;
	}

	public void setProjectStep(ProjectStepBean projectStep) {
		this.projectStep = projectStep;
	}

	public CustomerProjectStep getCustomerProjectStep() {
		return customerProjectStep;
	}

	public void setCustomerProjectStep(CustomerProjectStep customerProjectStep) {
		this.customerProjectStep = customerProjectStep;
	}

	public static class ProjectStepBean {

		private String name;
		private String descrip;
		/**
		 * Primitive flags, so both read false when never set; checkBoxContentList holds the
		 * options separately and may be null whatever checkBox says.
		 */
		private boolean comment;
		private boolean checkBox;
		private List<CheckBox> checkBoxContentList;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDescrip() {
			return descrip;
		}

		public void setDescrip(String descrip) {
			this.descrip = descrip;
		}

		public boolean isComment() {
			return comment;
		}

		public void setComment(boolean comment) {
			this.comment = comment;
		}

		public boolean isCheckBox() {
			return checkBox;
		}

		public void setCheckBox(boolean checkBox) {
			this.checkBox = checkBox;
		}

		public List<CheckBox> getCheckBoxContentList() {
			return checkBoxContentList;
		}

		public void setCheckBoxContentList(List<CheckBox> checkBoxContentList) {
			this.checkBoxContentList = checkBoxContentList;
		}
	}

	public static class CustomerProjectStep {

		/**
		 * Here comment is the saved text, a String, while ProjectStepBean's field of the same name
		 * is a boolean flag.
		 */
		private String comment;
		private List<ProjectStepCheckJsonBean> projectStepCheckJson;

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

		public List<ProjectStepCheckJsonBean> getProjectStepCheckJson() {
			return projectStepCheckJson;
		}

		public void setProjectStepCheckJson(List<ProjectStepCheckJsonBean> projectStepCheckJson) {
			this.projectStepCheckJson = projectStepCheckJson;
		}

		/**
		 * 已选选项，按 CheckBox 的 id 记录。
		 */
		public static class ProjectStepCheckJsonBean {

			private int id;

			/**
			 * The no-argument constructor leaves id at 0; the int constructor builds an entry
			 * straight from a chosen CheckBox id.
			 */
			public ProjectStepCheckJsonBean() {
			}

			public ProjectStepCheckJsonBean(int id) {
				this.id = id;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}
		}
	}
}
